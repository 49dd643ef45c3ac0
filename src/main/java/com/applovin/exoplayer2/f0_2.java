/*
 * Video-end callback whose method does nothing.
 */
package com.applovin.exoplayer2;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * Callback holder; kind picks the callback.
 */
public final class f0_2 implements OnVideoEnded {
    /**
     * Stored, but videoEnded does not read it.
     */
    public final int kind;

    public f0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void videoEnded() {
        // Kind 20, the rewarded video's end: nothing to do here; the ad's closed callback goes
        // on with playback.
    }
}
