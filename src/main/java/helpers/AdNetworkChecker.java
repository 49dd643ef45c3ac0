/*
 * Compares a network name with the ad network in the session's settings; isNetworkEnabled only
 * calls matches. A null name never matches, and names that differ only in case don't match.
 */
package helpers;

import prefs.SessionManager;

/**
 * Whether a network is the one the settings name for the app's ads.
 */
public final class AdNetworkChecker {

    private AdNetworkChecker() {
    }

    public static boolean matches(SessionManager settings, String network) {
        return network != null && network.equals(settings.getSettings().getAdNetwork());
    }

    public static boolean isNetworkEnabled(SessionManager settings, String network) {
        return matches(settings, network);
    }
}
