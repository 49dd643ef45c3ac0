/*
 * Carries nothing but the activity reference, set once in the constructor, so the rows can call
 * back into the screen that opened the sheet.
 */
package player;

import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;

/**
 * The links resolved for the episode screen's episode, as the player sheet's rows read them
 * (app.ui.listeners.DialogOptionClickListener2 kind 8): the screen that plays the pick.
 */
public final class EpisodeLinkCallback {
    public final EpisodeDetailsActivity activity;

    public EpisodeLinkCallback(EpisodeDetailsActivity activity) {
        this.activity = activity;
    }
}
