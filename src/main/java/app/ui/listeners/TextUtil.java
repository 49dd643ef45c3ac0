/*
 * Gathers three kinds of static helpers: string building, forwarders to DialogHelper.bindClose
 * under several names, and filling a player's header bundle with a user agent. That agent comes
 * from the web view, from the stored settings or from a given value.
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
public final class TextUtil {

    private TextUtil() {
    }

    /** a + b + c in a builder, for the caller to append to. */
    public static StringBuilder concat(String a, Object b, String c) {
        // For example, concat("ep", 3, "/") gives a builder holding ep3/. b is appended through
        // String.valueOf, so a null b becomes the text null, while a null a throws.
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder buildTag(String a, Object b, String c) {
        // Returns the same builder content as concat.
        return concat(a, b, c);
    }

    /**
     * This method and the four below all forward unchanged to DialogHelper.bindClose, and none
     * adds behaviour of its own.
     */
    public static void showWithCloseButton(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }

    public static void showDialogWithClose(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }

    public static void setDialogButton(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }

    public static void bindCloseAndShow(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }

    public static void bindCloseButton(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }

    /**
     * Puts the device's web user agent into the headers bundle under key (the http.agent property
     * when the web view's can't be read).
     */
    public static void putUserAgent(android.content.Context context, android.os.Bundle headers, String key) {
        String agent;
        try {
            // WebSettings.getDefaultUserAgent can throw a RuntimeException when the web view can't
            // be loaded. The JVM's http.agent property is then used, and it may itself be null,
            // which is stored as is.
            agent = android.webkit.WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            agent = System.getProperty("http.agent");
        }
        headers.putString(key, agent);
    }

    /** Puts the stored settings' user agent under key in the player's header bundle. */
    public static void putHeader(SessionManager settingsManager, Bundle headers, String key) {
        // The settings are read on each call, so a changed user agent applies from the next launch
        // onward.
        headers.putString(key, settingsManager.getSettings().getUserAgent());
    }

    /** Puts value under key in the player's header bundle. */
    public static void putHeader(String value, Bundle headers, String key) {
        // A null value is stored as is, because Bundle accepts null strings.
        headers.putString(key, value);
    }

    /**
     * Puts a single entry under key, exactly as putHeader does with the settings.
     */
    public static void putHeaders(SessionManager settingsManager, Bundle headers, String key) {
        putHeader(settingsManager, headers, key);
    }
}
