/*
 * Clears the player's bottomSheetDialog reference once the sheet is dismissed.
 */
package app.player.ads;

import android.content.DialogInterface;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

public final class DialogDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final EasyPlexMainPlayer player;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // After this, code that calls bottomSheetDialog.hide() meets a null field until a new
        // sheet is assigned.
        this.player.bottomSheetDialog = null;
    }

    public DialogDismissListener(EasyPlexMainPlayer player) {
        this.player = player;
    }
}
