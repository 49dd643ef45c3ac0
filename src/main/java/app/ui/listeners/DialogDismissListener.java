/*
 * Closes a dialog when the view it is attached to is clicked. Every action code, including values
 * with no case of their own, ends in dismiss, so the code passed to the constructor never changes
 * what the user sees. The constructor only stores the dialog and the code, and no other state is
 * written.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.home.AppConstants;
import com.zalmerix.ui.settings.SettingsActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    /**
     * The int is stored as action; any value is accepted, since the default branch also dismisses.
     */
    public DialogDismissListener(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                int i2 = AppConstants.selectedPosition;
                dialog.dismiss();
                return;
            case 3:
                int i3 = AppConstants.selectedPosition;
                dialog.dismiss();
                return;
            case 4:
                int i4 = AppConstants.selectedPosition;
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                int i5 = SettingsActivity.selectedOption;
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            case 9:
                dialog.dismiss();
                return;
            case 10:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
