/*
 * Runnable action that, for kind 12, casts its captured objects and asks the repository to delete
 * a watch-history entry; any other kind does nothing.
 */
package com.applovin.exoplayer2.a;

import functions.Action;
import app.playback.AdsManager;
import serie.CastMediaRequest;

/**
 * Action holder; kind picks the task, target and extra are what the lambda captured.
 */
public final class b0_2 implements Action {
    public final int kind;
    public final Object target;
    public final Object extra;

    public b0_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                // Confirmed in the history dialog: the entry leaves the watch history.
                AdsManager.AdsManagerCallback callback = (AdsManager.AdsManagerCallback) target;
                // target must be an AdsManagerCallback and extra a CastMediaRequest, or the casts
                // throw ClassCastException.
                callback.outer.repository.deleteHistory((CastMediaRequest) extra);
                return;
            }
            default:
                return;
        }
    }
}
