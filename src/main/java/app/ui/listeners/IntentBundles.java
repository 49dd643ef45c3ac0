/*
 * Static forwarder: build stores the value in the intent and returns the new, empty header bundle
 * from IntentHelper.putExtraBundle.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

/**
 * Intent helper under the name its callers use; hands on to IntentHelper.
 */
public final class IntentBundles {

    private IntentBundles() {
    }

    public static Bundle build(Intent intent, String key, String value) {
        return IntentHelper.putExtraBundle(intent, key, value);
    }
}
