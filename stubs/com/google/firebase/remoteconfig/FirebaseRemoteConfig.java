// Stand-in for Firebase Remote Config (no network): completes with its defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config (no network): nothing is ever fetched, so a()
 * (fetchAndActivate) completes at once with false and the config keeps its defaults.
 */
public final class FirebaseRemoteConfig {

    /** The executor the config's own work runs on. */
    public final Executor c = Runnable::run;
    /** The defaults. */
    public final ConfigCacheClient f = new ConfigCacheClient();
    public FirebaseRemoteConfigSettings settings;

    public Task<Boolean> a() {
        return Tasks.forResult(false);
    }
}
