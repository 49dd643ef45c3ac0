// Stand-in for a Facebook core SDK internal: codeless event setup, whose shake listener
// facebook-core 16.1.3 keeps as a private lambda that the app's merged holders name as
// b(FetchedAppSettings, String). Keeps the entry points the rest of facebook-core calls; no session
// is checked and nothing is sent.
package com.facebook.appevents.codeless;

import android.app.Activity;

import com.facebook.internal.FetchedAppSettings;

public final class CodelessManager {
    public static final CodelessManager INSTANCE = new CodelessManager();

    private CodelessManager() {
    }

    public static void onActivityResumed(Activity activity) {
    }

    public static void onActivityPaused(Activity activity) {
    }

    public static void onActivityDestroyed(Activity activity) {
    }

    public static void enable() {
    }

    public static void disable() {
    }

    public static String getCurrentDeviceSessionID$facebook_core_release() {
        return null;
    }

    public static boolean getIsAppIndexingEnabled$facebook_core_release() {
        return false;
    }

    public static void updateAppIndexing$facebook_core_release(boolean enabled) {
    }

    public static void b(FetchedAppSettings appSettings, String appId) {
    }
}
