package androidx.appcompat.app;

import prefs.UserPrefs;

/**
 * Outlined premium read.
 */
public final class p_2 {

    /** The saved subscription's premium flag: 1 premium, 0 not. */
    public static int b(UserPrefs prefs) {
        return prefs.loadSubscription().getPremium();
    }
}
