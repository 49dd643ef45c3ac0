/*
 * Dispatches on kind. Kind 0 hides the subtitles layout; any other kind, not only 2, goes through
 * NextEpisodeClickListener.closeUpNext, which hides the up-next layout and cancels and clears the
 * shared countdown.
 */
package playerui;

import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

/**
 * Close buttons of the player's panels; kind is the panel. 0 closes the subtitles panel; 2
 * closes the up-next panel of an anime episode and stops its countdown.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public ViewClickListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                player.binding.subtitlesLayout.setVisibility(View.GONE);
                return;
            default:
                NextEpisodeClickListener.closeUpNext(player);
                return;
        }
    }
}
