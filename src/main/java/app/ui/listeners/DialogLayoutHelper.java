/*
 * Static forwarders with no state of their own. Each of the three calls passes its arguments
 * unchanged to DialogHelper, so copyAttributes and copyWindowAttributes behave identically.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

/**
 * Dialog window helper under the name its callers use; hands on to app.ui.listeners.DialogHelper.
 */
public final class DialogLayoutHelper {

    private DialogLayoutHelper() {
    }

    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        DialogHelper.copyAttributes(dialog, params);
    }

    public static void copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        DialogHelper.copyAttributes(dialog, params);
    }

    /**
     * kind and close are passed through as given; DialogHelper.bindClose settles what they mean.
     */
    public static void setupCloseButton(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }
}
