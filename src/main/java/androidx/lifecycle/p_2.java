/*
 * Prepares a dialog window: it sets a solid background and returns a detached copy of the window's
 * attributes.
 */
package androidx.lifecycle;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Outlined dialog-window helper.
 */
public final class p_2 {

    /**
     * Gives the window a plain background of the given colour (0 is transparent) and returns a
     * copy of its layout params, to be changed and applied after the dialog is shown.
     */
    public static WindowManager.LayoutParams d(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // copyFrom copies every set attribute, so width, height and gravity start from the
        // window's current values.
        params.copyFrom(window.getAttributes());
        return params;
    }
}
