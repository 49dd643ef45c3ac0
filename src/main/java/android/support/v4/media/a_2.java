/*
 * A static helper that prepares a dialog in the order the platform requires: requestWindowFeature
 * must come before setContentView, or the feature request throws.
 */
package android.support.v4.media;

import android.app.Dialog;
import android.view.Window;

/**
 * Outlined dialog set-up.
 */
public final class a_2 {

    /**
     * Requests the window feature (1 = no title), sets the layout and the cancelable flag, and
     * returns the dialog's window.
     */
    public static Window d(Dialog dialog, int feature, int layout, boolean cancelable) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog.getWindow();
    }
}
