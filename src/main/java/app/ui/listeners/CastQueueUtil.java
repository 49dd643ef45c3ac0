package app.ui.listeners;

import android.app.Dialog;
import android.view.WindowManager;

public final class CastQueueUtil {

    /**
     * Copies the dialog window's current attributes into params.
     */
    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }

    /** The page key before key: key minus step. */
    public static Integer decrement(Integer key, int step) {
        return key - step;
    }

    public static Integer subtract(Integer key, int step) {
        return decrement(key, step);
    }
}
