/*
 * showWithClose hands its arguments unchanged to DialogHelper.bindClose. The close view gets a
 * dismiss listener, the dialog is shown, and then params go to its window.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

/**
 * Dialog window helper under the name its callers use; hands on to app.ui.listeners.DialogHelper.
 */
public final class DialogFinisher {

    private DialogFinisher() {
    }

    public static void showWithClose(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }
}
