/*
 * Reads the active network from ConnectivityManager and reports whether it is a connected mobile
 * network.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network the device is on, for the screens' "Wi-Fi only" check.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** Whether the device is connected, and through mobile data rather than Wi-Fi or cable. */
    public static boolean isOnMobileData(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false, as does Wi-Fi, Ethernet or any type other than
        // TYPE_MOBILE.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
