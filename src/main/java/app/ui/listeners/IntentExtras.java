/*
 * Two static forwarders with identical behaviour. Both end in IntentHelper.putExtraBundle, which
 * stores the extra and gives back a new, empty bundle.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

/**
 * Intent helper under the name its callers use; hands on to IntentHelper.
 */
public final class IntentExtras {

    private IntentExtras() {
    }

    /**
     * Neither name adds anything to what putExtraBundle does, so callers may use either.
     */
    public static Bundle putAndCreateBundle(Intent intent, String key, String value) {
        return IntentHelper.putExtraBundle(intent, key, value);
    }

    public static Bundle putExtraWithBundle(Intent intent, String key, String value) {
        return IntentHelper.putExtraBundle(intent, key, value);
    }
}
