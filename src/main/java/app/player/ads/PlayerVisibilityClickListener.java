/*
 * Click handler that closes a panel chosen by action: 0 closes the info panel, and any other value
 * closes the up-next panel.
 */
package app.player.ads;

import android.os.CountDownTimer;
import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

public final class PlayerVisibilityClickListener implements View.OnClickListener {
    public final int action;
    public final EasyPlexMainPlayer player;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EasyPlexMainPlayer player = this.player;
        switch (action) {
            case 0: {
                int unsetValue = EasyPlexMainPlayer.UNSET_VALUE;
                player.binding.infoPanel.setVisibility(View.GONE);
                break;
            }
            default: {
                int unsetValue = EasyPlexMainPlayer.UNSET_VALUE;
                // Closing up-next also cancels the countdown, so NextEpisodeCountdownTimer's
                // onFinish does not start the next episode after the panel is gone; clearing the
                // field lets a later click skip the cancel.
                player.binding.upNextPanel.setVisibility(View.GONE);
                CountDownTimer timer = player.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                    player.countDownTimer = null;
                    break;
                }
                break;
            }
        }
    }

    public PlayerVisibilityClickListener(EasyPlexMainPlayer player, int action) {
        this.action = action;
        this.player = player;
    }
}
