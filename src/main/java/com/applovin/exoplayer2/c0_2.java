/*
 * Config step and video-end callback in one class, and neither method reads kind.
 */
package com.applovin.exoplayer2;

import com.appnext.core.callbacks.OnVideoEnded;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/**
 * Merged lambda holder. Kind 15: once remote config defaults are stored, completes with nothing
 * (di/RemoteConfigProvider). Kinds 20 and 21: a rewarded video's end.
 */
public final class c0_2 implements SuccessContinuation<ConfigContainer, Void>, OnVideoEnded {

    public final int kind;

    public c0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(ConfigContainer defaults) {
        // The stored defaults are ignored; the result is a task already completed with a null
        // value.
        return Tasks.forResult(null);
    }

    @Override
    public void videoEnded() {
        // Nothing to do here; the ad's closed callback goes on with playback.
    }
}
