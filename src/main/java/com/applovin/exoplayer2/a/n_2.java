/*
 * Captures an event time, load event info and media load data so the event can be delivered later
 * to a b_2 listener.
 */
package com.applovin.exoplayer2.a;

public final class n_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public n_2(b_2.a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, int kind) {
        c = kind;
        d = eventTime;
        e = loadEventInfo;
        f = mediaLoadData;
    }

    /**
     * Kind 0 sends the three stored values and the listener to a_2.r; any other kind sends them to
     * a_2.L. The order of arguments is the same in both branches.
     */
    @Override
    public final void invoke(Object obj) {
        int kind = this.c;
        com.applovin.exoplayer2.h.j_2 loadEventInfo = this.e;
        b_2.a_2 eventTime = this.d;
        com.applovin.exoplayer2.h.m_2 mediaLoadData = this.f;

        switch (kind) {
            default:
                a_2.L(eventTime, loadEventInfo, mediaLoadData, (b_2) obj);
                return;

            case 0:
                a_2.r(eventTime, loadEventInfo, mediaLoadData, (b_2) obj);
                return;

        }

    }

    public final int c;

    public final com.applovin.exoplayer2.h.j_2 e;

    public final b_2.a_2 d;

    public final com.applovin.exoplayer2.h.m_2 f;
}
