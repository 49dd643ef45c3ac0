/*
 * Static forwarders to IntentHelper. One stores an extra and returns a new, empty header bundle;
 * the other sets the URL as intent data and starts the activity.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Intent helper under the name its callers use; hands on to IntentHelper.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    public static Bundle putExtraAndCreateBundle(Intent intent, String key, String value) {
        return IntentHelper.putExtraBundle(intent, key, value);
    }

    /**
     * Arguments keep the order IntentHelper.openUrl expects: the url first and the intent to start
     * last.
     */
    public static void startWithData(String url, Intent intent, Context context, Intent started) {
        IntentHelper.openUrl(url, intent, context, started);
    }
}
