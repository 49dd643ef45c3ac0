/*
 * Builds its window helpers from two steps. copyAttributes delegates to CastQueueUtil to fill
 * params from the window. bindClose puts a DismissClickListener2 on the close view, shows the
 * dialog and then sets params. A caller copies the attributes, edits params and then calls
 * bindClose. The other names forward to one of these two.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

/**
 * Window helpers of the app's small dialogs: copy the window's params before they are changed,
 * and show a dialog whose close button dismisses it.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Copies the dialog window's current attributes into params.
     */
    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        CastQueueUtil.copyAttributes(dialog, params);
    }

    public static void applyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    /**
     * The close view dismisses the dialog (kind goes to the dismiss listener); the dialog is shown
     * and then takes params, as its window exists only once shown.
     */
    public static void bindClose(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        // Attached before show, so the close button works from the moment the dialog appears.
        close.setOnClickListener(new DismissClickListener2(dialog, kind));
        dialog.show();
        // setAttributes replaces the window's layout with params. Params must already hold the
        // copied attributes, or any field left at its default takes over.
        dialog.getWindow().setAttributes(params);
    }

    public static void bindCloseButton(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        bindClose(dialog, kind, close, params);
    }

    public static void animateIn(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        bindClose(dialog, kind, close, params);
    }
}
