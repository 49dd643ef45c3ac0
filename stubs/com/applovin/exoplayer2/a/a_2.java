// A stand-in for an AppLovin SDK internal (its shaded ExoPlayer's analytics collector, R8-named; the
// SDK is not served): the event dispatch steps its listener lambdas call. Nothing is reported.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;

public final class a_2 {
    public static void q(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void P(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void r(b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData, b_2 listener) {
    }

    public static void L(b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData, b_2 listener) {
    }

    public static void i0(b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
    }

    public static void I(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void p(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void h(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void O(b_2.a_2 eventTime, boolean value, b_2 listener) {
    }

    public static void E(b_2.a_2 eventTime, String value, b_2 listener) {
    }
}
