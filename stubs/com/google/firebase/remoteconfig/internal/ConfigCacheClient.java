// Stand-in for Firebase Remote Config's ConfigCacheClient, in memory (no network, no disk).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase's ConfigCacheClient, kept in memory: d(container) is put(), b() is get()
 * (the cached read task c, made from the container when there is none), and b is its storage.
 */
public final class ConfigCacheClient {

    private ConfigContainer container;
    /** The cached read task; a fresh one is made on the next read when this is null. */
    public Task<ConfigContainer> c;
    /** Where the container is kept (here: nowhere but memory). */
    public final ConfigStorageClient b = new ConfigStorageClient();

    public Task<ConfigContainer> d(ConfigContainer container) {
        this.container = container;
        synchronized (this) {
            c = Tasks.forResult(container);
        }
        return c;
    }

    public synchronized Task<ConfigContainer> b() {
        if (c == null) {
            c = Tasks.forResult(container);
        }
        return c;
    }
}
