/*
 * Static helpers: a premium flag read from saved preferences, and a page key step.
 */
package androidx.appcompat.app;

import android.content.SharedPreferences;

import prefs.UserPrefs;

/**
 * Outlined premium read and page-key step.
 */
public final class p_2 {

    /** The saved subscription's premium flag: 1 premium, 0 not. */
    public static int b(UserPrefs prefs) {
        return prefs.loadSubscription().getPremium();
    }

    /** Outlined page-key step: the key after key, key plus step. */
    public static Integer d(Integer key, int step) {
        // Unboxes key, so a null key throws; key 3 with step 1 gives 4.
        return key + step;
    }

    /** The same premium flag, read from the preferences file the subscription is saved in. */
    public static int b(SharedPreferences preferences) {
        // Wraps the preferences in a new UserPrefs on every call and reads through the other b.
        return b(new UserPrefs(preferences));
    }
}
