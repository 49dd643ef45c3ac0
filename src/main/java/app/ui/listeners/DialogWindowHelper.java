/*
 * Keeps no state: prepare forwards its dialog and params unchanged to DialogHelper.copyAttributes
 * and adds no work of its own.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * Dialog window helper under the name its callers use; hands on to app.ui.listeners.DialogHelper.
 */
public final class DialogWindowHelper {

    private DialogWindowHelper() {
    }

    public static void prepare(Dialog dialog, WindowManager.LayoutParams params) {
        DialogHelper.copyAttributes(dialog, params);
    }
}
