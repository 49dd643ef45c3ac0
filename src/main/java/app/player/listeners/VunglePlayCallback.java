/*
 * Turns the end of a played ad into episode playback. The activity and episode come from the
 * constructor, and the three-argument onAdEnd asks the activity to play that episode whatever the
 * completed and clicked flags say. The other callbacks, including the one-argument onAdEnd and
 * onAdRewarded, do nothing.
 */
package app.player.listeners;

import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;
import model.Episode2;

public final class VunglePlayCallback implements PlayAdCallback {
    public final  EpisodeDetailsActivity activity;
    public final  Episode2 data;

    /**
     * Because completed is not checked, an ad that ends with completed set to false still starts
     * the episode.
     */
    @Override
    public final void onAdEnd(String id, boolean completed, boolean clicked) {
        int flag = EpisodeDetailsActivity.rewardFlag;
        activity.playEpisode(data);
    }

    @Override
    public final void onAdLeftApplication(String id) {
    }

    @Override
    public final void creativeId(String creativeId) {
    }

    @Override
    public final void onAdEnd(String id) {
    }

    @Override
    public final void onAdRewarded(String id) {
    }

    @Override
    public final void onAdStart(String id) {
    }
    @Override
    public final void onAdClick(String id) {
    }

    @Override
    public final void onAdViewed(String id) {
    }

    @Override
    public final void onError(String id, VungleException e) {
    }

    public VunglePlayCallback(final EpisodeDetailsActivity episodeDetailsActivity2, final Episode2 episode1) {
        this.activity = episodeDetailsActivity2;
        this.data = episode1;
    }
}
