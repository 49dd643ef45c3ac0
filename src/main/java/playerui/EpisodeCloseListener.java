/*
 * Hides the shared episode layout with GONE, so it takes no space. This path does not touch
 * player.countDownTimer.
 */
package playerui;

import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

/**
 * Close button of the series episode panel (kind 1).
 */
public final class EpisodeCloseListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public EpisodeCloseListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        player.binding.episodeLayout.setVisibility(View.GONE);
    }
}
