// Stand-in for a Firebase Remote Config internal (R8 name), no network: activate's step once both
// config reads are done. Nothing was fetched, so nothing is activated.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

public final class b_2 implements Continuation<List<Task<?>>, Task<Boolean>> {

    public b_2(int kind, FirebaseRemoteConfig remoteConfig, Task<ConfigContainer> activated, Task<ConfigContainer> fetched) {
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> done) {
        return Tasks.forResult(false);
    }
}
