/*
 * Reads the state of the device's active network from ConnectivityManager, which is looked up
 * again on every call. It reports the network's NetworkInfo, its capabilities and whether it is
 * metered.
 */
package app.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public final class NetworkInspector {

    public final Context context;

    public NetworkInspector(Context context) {
        this.context = context;
    }

    public NetworkInfo getNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active.
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * getActiveNetwork requires API level 23. When no network is active, null is returned without
     * querying capabilities.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public NetworkCapabilities getNetworkCapabilities() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        return network == null ? null : connectivityManager.getNetworkCapabilities(network);
    }

    public boolean isMetered() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.isActiveNetworkMetered();
    }

}
