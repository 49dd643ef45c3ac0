/*
 * The dialog is fixed at construction, so each instance always closes that one dialog. It uses
 * dismiss rather than hide, which takes the dialog off the screen and ends its showing state.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses its dialog on click; every kind closes it alike.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CloseDialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
