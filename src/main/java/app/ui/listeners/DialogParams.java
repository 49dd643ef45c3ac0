/*
 * Keeps no state: copyAttributes forwards its dialog and params unchanged to
 * DialogHelper.copyAttributes, the single place where that work is done.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * Dialog window helper under the name its callers use; hands on to app.ui.listeners.DialogHelper.
 */
public final class DialogParams {

    private DialogParams() {
    }

    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        DialogHelper.copyAttributes(dialog, params);
    }
}
