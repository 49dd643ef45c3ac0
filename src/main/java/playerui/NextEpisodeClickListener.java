/*
 * The static closeUpNext is the one place that hides the up-next layout and stops the player's
 * shared countdown. This listener and the other close buttons all call it, so the cancel-and-clear
 * steps stay together.
 */
package playerui;

import android.os.CountDownTimer;
import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

/**
 * Close button of the up-next panel of a series episode (kind 1): the panel goes and its
 * countdown is stopped, so the next episode does not start by itself.
 */
public final class NextEpisodeClickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public NextEpisodeClickListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        closeUpNext(player);
    }

    /** Hides the up-next panel and cancels the countdown that would play the next item. */
    public static void closeUpNext(EasyPlexMainPlayer player) {
        player.binding.nextLayout.setVisibility(View.GONE);
        CountDownTimer timer = player.countDownTimer;
        if (timer != null) {
            timer.cancel();
            // Clearing the field means a later close finds no timer and skips a second cancel.
            player.countDownTimer = null;
        }
    }
}
