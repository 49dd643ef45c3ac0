/*
 * Dispatches on kind. Kind 0 only hides the episode layout; any other kind goes through
 * NextEpisodeClickListener.closeUpNext, so the countdown is cancelled the same way as from the
 * other close buttons.
 */
package playerui;

import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

/**
 * Close buttons: kind 0 closes the anime episode panel, kind 1 the up-next panel of a movie
 * (stopping its countdown).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public ButtonClickListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                player.binding.episodeLayout.setVisibility(View.GONE);
                return;
            default:
                NextEpisodeClickListener.closeUpNext(player);
                return;
        }
    }
}
