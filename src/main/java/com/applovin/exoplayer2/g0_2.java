/*
 * Callback for a video end, a filter and a toast's shown and hidden events. No method reads kind,
 * and each one only accepts its event.
 */
package com.applovin.exoplayer2;

import com.appnext.core.callbacks.OnVideoEnded;
import io.reactivex.rxjava3.functions.Predicate;
import toast.StyledToast;

/**
 * Callback holder; kind picks the callback.
 */
public final class g0_2 implements OnVideoEnded, Predicate, StyledToast.Callback {
    public final int kind;

    public g0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void videoEnded() {
        // Kind 20, the rewarded video's end: nothing to do here; the ad's closed callback goes
        // on with playback.
    }

    /**
     * The item is never read, so every item, null included, passes.
     */
    @Override
    public final boolean test(Object item) {
        // Kind 21, the download list's default filters (pending, completed and failed start the
        // same): every download passes.
        return true;
    }

    @Override
    public final void onToastShown() {
        // Kind 23, the subscription-ended toast: nothing to do while it shows.
    }

    @Override
    public final void onToastHidden() {
        // Kind 23: the home screen has already moved on to the splash screen.
    }
}
