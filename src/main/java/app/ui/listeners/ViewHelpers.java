/*
 * Static helpers for dialogs and player headers: the close binding passes straight to
 * DialogHelper, and putHeader copies the stored user agent into a header bundle.
 */
package app.ui.listeners;

import android.os.Bundle;

import prefs.SessionManager;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

/**
 * Dialog window helper under the name its callers use; hands on to app.ui.listeners.DialogHelper.
 */
public final class ViewHelpers {

    /**
     * Private constructor, so only the static methods are used.
     */
    private ViewHelpers() {
    }

    public static void bindCloseButton(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }

    /** Puts the stored settings' user agent under key in the player's header bundle. */
    public static void putHeader(SessionManager settingsManager, Bundle headers, String key) {
        // An existing entry under key is replaced, as Bundle.putString overwrites.
        headers.putString(key, settingsManager.getSettings().getUserAgent());
    }
}
