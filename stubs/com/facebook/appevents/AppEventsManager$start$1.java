// Stand-in for a Facebook core SDK internal: the settings callback of AppEventsManager.start(),
// whose per-feature lambdas facebook-core 16.1.3 keeps private and the app's merged holders name as
// d(boolean). No feature is switched on and nothing is sent.
package com.facebook.appevents;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

public final class AppEventsManager$start$1 implements FetchedAppSettingsManager.FetchedAppSettingsCallback {
    AppEventsManager$start$1() {
    }

    @Override
    public void onSuccess(FetchedAppSettings fetchedAppSettings) {
    }

    @Override
    public void onError() {
    }

    public static void d(boolean enabled) {
    }
}
