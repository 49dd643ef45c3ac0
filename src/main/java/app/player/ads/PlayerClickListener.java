/*
 * Handles a click on EasyPlexMainPlayer in one of two ways, chosen at construction by
 * switchingField: 0 opens the cast spinner, and any other value hides the overlay.
 */
package app.player.ads;

import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

public final class PlayerClickListener implements View.OnClickListener {

    public final int switchingField;
    public final EasyPlexMainPlayer player;
    public PlayerClickListener(EasyPlexMainPlayer easyPlexMainPlayer,int i) {
        this.switchingField = i;
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switchingField) {
            case 0:
                EasyPlexMainPlayer easyPlexMainPlayer = this.player;
                int i = EasyPlexMainPlayer.UNSET_VALUE;
                // performClick fires the spinner's own click handling as if it had been tapped
                // directly.
                easyPlexMainPlayer.binding.castSpinner.performClick();
                return;
            default:
                EasyPlexMainPlayer easyPlexMainPlayer2 = this.player;
                int i2 = EasyPlexMainPlayer.UNSET_VALUE;
                // GONE also frees the overlay's layout space, unlike INVISIBLE.
                easyPlexMainPlayer2.binding.overlay.setVisibility(View.GONE);
                return;
        }
    }
}
