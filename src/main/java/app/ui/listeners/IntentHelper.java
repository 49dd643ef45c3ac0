/*
 * Holds two intent steps that the forwarding classes share: storing a string extra while creating
 * a header bundle, and setting a URL as data before starting an activity.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Intent helpers of the external-player launches.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    /**
     * Puts value under key in the intent and returns a new, empty bundle for the request headers.
     */
    public static Bundle putExtraBundle(Intent intent, String key, String value) {
        intent.putExtra(key, value);
        // The returned bundle is always new and empty and is not attached to the intent, so the
        // caller fills it and passes it on itself.
        return new Bundle();
    }

    /**
     * Points intent at url and starts started (the same intent at every call site).
     */
    public static void openUrl(String url, Intent intent, Context context, Intent started) {
        // The data is set on intent while started is the one launched, so the URL reaches the
        // activity only when both arguments are the same object.
        intent.setData(Uri.parse(url));
        context.startActivity(started);
    }
}
