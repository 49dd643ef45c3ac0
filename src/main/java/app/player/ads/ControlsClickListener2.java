/*
 * Hides one of two player overlays when a view is clicked, and the mode fixed at construction
 * chooses which one. Mode 0 hides the player's overlay layout. Every other mode hides the
 * countdown layout and also stops any countdown timer the player holds.
 */
package app.player.ads;

import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

public final class ControlsClickListener2 implements View.OnClickListener {
    public final int mode;
    public final EasyPlexMainPlayer player;

    public ControlsClickListener2(EasyPlexMainPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void onClick(View v){
        int i = mode;
        EasyPlexMainPlayer easyPlexMainPlayer1 = player;
        switch(i){
            case 0: {
                int unused = EasyPlexMainPlayer.UNSET_VALUE;
                easyPlexMainPlayer1.binding.overlayLayout.setVisibility(View.GONE);
                return;
            }
            default: {
                int unused = EasyPlexMainPlayer.UNSET_VALUE;
                easyPlexMainPlayer1.binding.countdownLayout.setVisibility(View.GONE);
                // The timer is cancelled and then set to null, so a later click finds null and
                // does not cancel it again.
                if (easyPlexMainPlayer1.countDownTimer != null) {
                    easyPlexMainPlayer1.countDownTimer.cancel();
                    easyPlexMainPlayer1.countDownTimer = null;
                }
                return;
            }
        }
    }
}
