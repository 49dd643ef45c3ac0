// Stand-in for Firebase Remote Config's ConfigCacheClient, in memory (no network, no disk).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase's ConfigCacheClient, kept in memory: d(container) is put().
 */
public final class ConfigCacheClient {

    private ConfigContainer container;

    public Task<ConfigContainer> d(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }
}
