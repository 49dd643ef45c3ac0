/*
 * Keeps one event time and, when invoked with a b_2 listener, calls a_2.q for kind 0 or a_2.P for
 * any other kind, passing the stored event time and the listener.
 */
package com.applovin.exoplayer2.a;

public final class n0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public n0_2(b_2.a_2 eventTime, int kind) {
        c = kind;
        d = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.c;
        b_2.a_2 eventTime = this.d;

        switch (kind) {
            default:
                a_2.P(eventTime, (b_2) obj);
                return;

            case 0:
                a_2.q(eventTime, (b_2) obj);
                return;

        }

    }

    public final int c;

    public final b_2.a_2 d;
}
