/*
 * Gathers several entry points that all behave the same. Each one passes its four arguments
 * unchanged to DialogHelper.bindClose, so which name a caller picks makes no difference. mapOf
 * separately builds a small, mutable two-entry map.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import app.ui.listeners.DialogHelper;

/**
 * Dialog window helper under the name its callers use; hands on to app.ui.listeners.DialogHelper.
 */
public final class DialogAnimator {

    private DialogAnimator() {
    }

    /** A map of the two header pairs. */
    public static Map<String, String> mapOf(String k1, String v1, String k2, String v2) {
        // The map is a HashMap. If k1 equals k2, only one entry remains, holding v2, because the
        // second put replaces the first. Entry order is not kept.
        Map<String, String> map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }

    /**
     * This method is identical to every other forwarding method here. A change to close binding
     * belongs in DialogHelper.bindClose so that all of them follow it.
     */
    public static void animate(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }

    public static void animateIn(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }

    public static void bindCloseAndShow(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }

    public static void bindCloseButton(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }

    public static void show(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }

    public static void showDialog(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }

    public static void showWithClose(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }
}
