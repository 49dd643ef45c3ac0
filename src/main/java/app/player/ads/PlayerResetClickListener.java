/*
 * Click handler for two controls chosen by action: 0 restarts playback from the beginning and
 * hides the bottom sheet, and any other value hides the info panel.
 */
package app.player.ads;

import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

public final class PlayerResetClickListener implements View.OnClickListener {
    public final int action;
    public final EasyPlexMainPlayer player;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EasyPlexMainPlayer player = this.player;
        switch (action) {
            case 0: {
                int unsetValue = EasyPlexMainPlayer.UNSET_VALUE;
                player.exoPlayer.seekTo(0L);
                // bottomSheetDialog must be non-null here; DialogDismissListener clears it when
                // the sheet is dismissed.
                player.bottomSheetDialog.hide();
                break;
            }
            default: {
                int unsetValue = EasyPlexMainPlayer.UNSET_VALUE;
                player.binding.infoPanel.setVisibility(View.GONE);
                break;
            }
        }
    }

    public PlayerResetClickListener(EasyPlexMainPlayer player, int action) {
        this.action = action;
        this.player = player;
    }
}
