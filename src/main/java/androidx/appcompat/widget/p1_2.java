/*
 * Static helpers: a small integer step, and a check for a missing hosts key.
 */
package androidx.appcompat.widget;

import prefs.SessionManager;

/**
 * Outlined helpers.
 */
public final class p1_2 {
    /** x + y - c * d: the counter step of the challenge listeners. */
    public static int a(int x, int y, int c, int d) {
        // For example a(10, 5, 2, 3) gives 10 + 5 - 6 = 9; the arithmetic is int and wraps on
        // overflow.
        return x + y - c * d;
    }

    /**
     * Whether the settings give the link resolver no key (null or blank): the callers then play
     * a link as it is instead of resolving its host first.
     */
    public static boolean n(SessionManager settings) {
        String key = settings.getSettings().getHostsKey();
        return key == null || key.trim().isEmpty();
    }
}
