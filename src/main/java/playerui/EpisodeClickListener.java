/*
 * Passes the click on to the panel's selector through performClick; opening the list and handling
 * a pick are left to the selector and its own listener.
 */
package playerui;

import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

/**
 * Action button of the series episode panel (kind 1): opens the panel's genre list, whose pick
 * lists the series of that genre.
 */
public final class EpisodeClickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public EpisodeClickListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        player.binding.selector.performClick();
    }
}
