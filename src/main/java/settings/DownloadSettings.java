/*
 * Wraps a NetworkPolicy built from the application context rather than the given one, so holding
 * it ties no screen's context, and reads the save folder from that policy.
 */
package settings;

import android.content.Context;

import policy.NetworkPolicy;

/**
 * The download settings the add-download dialog starts from, as the user set them (the download
 * network settings, policy.NetworkPolicy).
 */
public final class DownloadSettings {

    public final NetworkPolicy policy;

    public DownloadSettings(Context context) {
        this.policy = new NetworkPolicy(context.getApplicationContext());
    }

    /**
     * The folder downloads are saved in, as a Uri string.
     */
    public String saveDir() {
        // Whatever the policy's getUrl returns is passed on unchanged, null included.
        return policy.getUrl();
    }
}
