/*
 * Forwards the button's click to the player's genre spinner through performClick, so opening the
 * list and reacting to a pick stay with the spinner and its own listener.
 */
package playerui;

import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

/**
 * Action button of the anime episode panel (kind 1): opens the panel's genre list, whose pick
 * lists the animes of that genre.
 */
public final class AnimeClickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public AnimeClickListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        player.binding.genreSpinner.performClick();
    }
}
