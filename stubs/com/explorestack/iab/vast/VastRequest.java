// Stand-in for explorestack's VAST request (com.explorestack.iab.vast.VastRequest): no network.
// Its one-letter members are the library's own R8 names that app/vast reads: a = request id,
// d = the VAST source; d(...) loads, which succeeds at once (noFill: no ad comes back).
package com.explorestack.iab.vast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.vast.VastLoadListener;

public class VastRequest {

    /** Set by a test: every load leaves the listener uncalled, as no ad came back. */
    public static boolean noFill;

    public String a;
    public String d;

    public void d(Context context, String source, final VastLoadListener listener) {
        if (listener == null || noFill) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onVastLoaded(this));
    }
}
