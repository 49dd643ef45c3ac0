package com.applovin.exoplayer2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/**
 * Merged lambda holder. Kind 15: once remote config defaults are stored, completes with nothing
 * (di/RemoteConfigProvider). Kinds 20 and 21 (video-ended callbacks) come with their files.
 */
public final class c0_2 implements SuccessContinuation<ConfigContainer, Void> {

    public final int kind;

    public c0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(ConfigContainer defaults) {
        return Tasks.forResult(null);
    }
}
