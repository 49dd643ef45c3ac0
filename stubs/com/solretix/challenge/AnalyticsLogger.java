// A stand-in for a Cardinal Commerce 3-D Secure SDK internal (relocated into com.solretix.challenge; the
// SDK is not served): the SDK's logger base. Lines go to the Android log; nothing is sent.
package com.solretix.challenge;

import android.util.Log;

public class AnalyticsLogger {
    public static boolean enabled;
    public static String configValue;
    public static String loggerName = "";
    private String tag = "";
    private final JsonSettings settings = new JsonSettings();

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static AnalyticsLogger getInstance() {
        return CardinalLogger.getInstance();
    }

    public void log(String tag, String message, String extra) {
        logInfo(tag, message, extra);
    }

    public void logInfo(String tag, String message, String extra) {
        Log.i(loggerName + this.tag, tag + ": " + message + (extra == null ? "" : " " + extra));
    }

    public void logWarning(String tag, String message, String extra) {
        Log.w(loggerName + this.tag, tag + ": " + message + (extra == null ? "" : " " + extra));
    }

    public void clear() {
    }

    public JsonSettings getSettings() {
        return settings;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
