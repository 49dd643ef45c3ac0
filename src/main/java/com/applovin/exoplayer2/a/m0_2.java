/*
 * Stores an int, a kind and an event-time object, and when invoked on a listener hands all three
 * to one of two static dispatch methods chosen by the kind.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class m0_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event {
    public m0_2(int index, int kind, Object eventTime) {
        c = kind;
        e = eventTime;
        d = index;
    }

    /**
     * Kind 0 casts the stored object to b_2.a_2 and obj to b_2 for a_2.w; any other kind casts
     * them to AnalyticsListener types for DefaultAnalyticsCollector.E, so what was stored must
     * match the kind.
     */
    @Override
    public final void invoke(Object obj) {
        int kind = this.c;
        int index = this.d;
        Object eventTime = this.e;

        switch (kind) {
            default:
                DefaultAnalyticsCollector.E((AnalyticsListener.EventTime) eventTime, index, (AnalyticsListener) obj);
                return;

            case 0:
                a_2.w((b_2.a_2) eventTime, index, (b_2) obj);
                return;

        }

    }

    public final int c;

    public final Object e;

    public final int d;
}
