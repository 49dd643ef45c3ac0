/*
 * Click handler for two controls selected by action: 0 opens the controller's speed dialog and
 * hides the bottom sheet, and any other value opens the selector by simulating a click on it.
 */
package app.player.ads;

import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import player.PlayerController;

public final class PlayerSkipClickListener implements View.OnClickListener {
    public final int action;
    public final EasyPlexMainPlayer player;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EasyPlexMainPlayer player = this.player;
        switch (action) {
            case 0: {
                int unsetValue = EasyPlexMainPlayer.UNSET_VALUE;
                ((PlayerController) player.getController()).showSpeedDialog();
                // hide requires bottomSheetDialog to be non-null; the speed dialog has already
                // been opened by then.
                player.bottomSheetDialog.hide();
                break;
            }
            default: {
                int unsetValue = EasyPlexMainPlayer.UNSET_VALUE;
                player.binding.selector.performClick();
                break;
            }
        }
    }

    public PlayerSkipClickListener(EasyPlexMainPlayer player, int action) {
        this.action = action;
        this.player = player;
    }
}
