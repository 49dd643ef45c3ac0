/*
 * Closes a dialog when a view is clicked. Every action code, 0 to 16 and any other value,
 * dismisses the same dialog, so the code records which screen created the listener but does not
 * change what a click does.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Read only by the switch below, where every branch ends the same way.
     */
    public final int action;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        // A new case added here must still end in dismiss, or that dialog stays open after the
        // click.
        switch (action) {
            case 0:
                // dismiss removes the dialog window, unlike the hide used by the playback
                // listeners, which leaves the dialog available to show again.
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;

            case 6:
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
            case 11:
                dialog.dismiss();
                return;
            case 12:
                dialog.dismiss();
                return;
            case 13:
                dialog.dismiss();
                return;
            case 14:
                dialog.dismiss();
                return;
            case 15:
                dialog.dismiss();
                return;
            case 16:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    /**
     * Parameter order is dialog first, then the code, the reverse of the int-first order used by
     * the choice listeners.
     */
    public DialogDismissClickListener(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }
}
