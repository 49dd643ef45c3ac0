/*
 * Gathers static methods that each take a b_2 target, nearly all with an event time and event
 * data, and every body is empty. Calling any of them has no effect on the target or the arguments,
 * returns at once, and throws nothing, so the call order doesn't matter. Null arguments are never
 * read and raise nothing. Some carry @Deprecated; that marks them for callers and doesn't change
 * how they behave.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.h.ad_2;

import java.io.IOException;

public final class p0_2 {

    /**
     * The flag and the int are accepted without being stored or checked.
     */
    @Deprecated
    public static void H(b_2 target, b_2.a_2 eventTime, boolean flag, int value) {
    }

    /**
     * The int value has no range check; any value, negative included, is ignored.
     */
    public static void c(b_2 target, b_2.a_2 eventTime, int value) {
    }

    @Deprecated
    public static void h0(b_2 target, b_2.a_2 eventTime, boolean flag) {
    }

    public static void l0(b_2 target, b_2.a_2 eventTime) {
    }

    public static void W(b_2 target, b_2.a_2 eventTime, boolean flag, int value) {
    }

    /**
     * Takes a player and an events object instead of an event time, but like the rest it reads
     * neither.
     */
    public static void I(b_2 target, an_2 player, b_2.b_3 events) {
    }

    public static void m0(b_2 target, b_2.a_2 eventTime, int value) {
    }

    /**
     * The text and both longs are unread, so no ordering between the two longs is required.
     */
    public static void U(b_2 target, b_2.a_2 eventTime, String text, long first, long second) {
    }

    public static void n(b_2 target, b_2.a_2 eventTime, ac_2 playbackParameters) {
    }

    public static void y(b_2 target, b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 audioAttributes) {
    }

    @Deprecated
    public static void X(b_2 target, b_2.a_2 eventTime) {
    }

    @Deprecated
    public static void M(b_2 target, b_2.a_2 eventTime, int value, e_2 decoderCounters) {
    }

    /**
     * A null or empty string is accepted the same as any other text.
     */
    public static void S(b_2 target, b_2.a_2 eventTime, String text) {
    }

    public static void t(b_2 target, b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {
    }

    @Deprecated
    public static void E(b_2 target, b_2.a_2 eventTime, String text, long time) {
    }

    @Deprecated
    public static void T(b_2 target, b_2.a_2 eventTime, String text, long time) {
    }

    public static void n0(b_2 target, b_2.a_2 eventTime) {
    }

    public static void Y(b_2 target, b_2.a_2 eventTime, int value) {
    }

    @Deprecated
    public static void P(b_2 target, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format) {
    }

    /**
     * Load info and media load data are left unread, so null for either raises nothing.
     */
    public static void O(b_2 target, b_2.a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    public static void s(b_2 target, b_2.a_2 eventTime, e_2 decoderCounters) {
    }

    /**
     * The three ints and the float are taken without range checks; a zero or negative factor
     * changes nothing.
     */
    @Deprecated
    public static void e(b_2 target, b_2.a_2 eventTime, int first, int second, int third, float factor) {
    }

    public static void f(b_2 target, b_2.a_2 eventTime, int value, long time) {
    }

    public static void m(b_2 target, b_2.a_2 eventTime, ab_2 audioTrackConfig, int value) {
    }

    public static void Z(b_2 target, b_2.a_2 eventTime, e_2 decoderCounters) {
    }

    public static void f0(b_2 target, b_2.a_2 eventTime, e_2 decoderCounters) {
    }

    @Deprecated
    public static void e0(b_2 target, b_2.a_2 eventTime, int value) {
    }

    public static void A(b_2 target, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation) {
    }

    public static void D(b_2 target, b_2.a_2 eventTime, String text) {
    }

    public static void l(b_2 target, b_2.a_2 eventTime, long time, int value) {
    }

    /**
     * The exception argument is not thrown, wrapped or recorded, so calling this never fails
     * because of it.
     */
    public static void R(b_2 target, b_2.a_2 eventTime, Exception error) {
    }

    /**
     * The output is typed Object and never read, so any value, including null, is accepted along
     * with any time.
     */
    public static void C(b_2 target, b_2.a_2 eventTime, Object output, long time) {
    }

    public static void o(b_2 target, b_2.a_2 eventTime, ak_2 error) {
    }

    @Deprecated
    public static void h(b_2 target, b_2.a_2 eventTime, int value, e_2 decoderCounters) {
    }

    @Deprecated
    public static void i(b_2 target, b_2.a_2 eventTime, int value, com.applovin.exoplayer2.v_2 format) {
    }

    /**
     * audioVolume is not clamped or checked; values below zero or above one are accepted.
     */
    public static void b(b_2 target, b_2.a_2 eventTime, float audioVolume) {
    }

    public static void o0(b_2 target, b_2.a_2 eventTime) {
    }

    @Deprecated
    public static void a(b_2 target, b_2.a_2 eventTime) {
    }

    public static void x(b_2 target, b_2.a_2 eventTime, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    public static void g(b_2 target, b_2.a_2 eventTime, int value, long first, long second) {
    }

    public static void v(b_2 target, b_2.a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    public static void g0(b_2 target, b_2.a_2 eventTime, Exception error) {
    }

    @Deprecated
    public static void J(b_2 target, b_2.a_2 eventTime) {
    }

    public static void Q(b_2 target, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation) {
    }

    public static void d(b_2 target, b_2.a_2 eventTime, int first, int second) {
    }

    @Deprecated
    public static void z(b_2 target, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format) {
    }

    public static void d0(b_2 target, b_2.a_2 eventTime) {
    }

    /**
     * The track groups and selections are not inspected, so any sizes, including empty, are
     * accepted.
     */
    public static void u(b_2 target, b_2.a_2 eventTime, ad_2 trackGroups, com.applovin.exoplayer2.j.h_2 trackSelections) {
    }

    public static void N(b_2 target, b_2.a_2 eventTime, e_2 decoderCounters) {
    }

    public static void p(b_2 target, b_2.a_2 eventTime, am_2 mediaMetadata) {
    }

    public static void i0(b_2 target, b_2.a_2 eventTime) {
    }

    /**
     * droppedFrames may be zero or negative without effect.
     */
    public static void k(b_2 target, b_2.a_2 eventTime, long droppedFrames) {
    }

    public static void c0(b_2 target, b_2.a_2 eventTime, boolean flag) {
    }

    public static void K(b_2 target, b_2.a_2 eventTime, int value) {
    }

    public static void B(b_2 target, b_2.a_2 eventTime, Exception error) {
    }

    /**
     * Even with wasCanceled false and an IOException given, nothing is thrown; the error goes
     * unread.
     */
    public static void w(b_2 target, b_2.a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, IOException error, boolean wasCanceled) {
    }

    public static void b0(b_2 target, b_2.a_2 eventTime, Exception error) {
    }

    public static void k0(b_2 target, b_2.a_2 eventTime, boolean flag) {
    }

    @Deprecated
    public static void j(b_2 target, b_2.a_2 eventTime, int value, String text, long time) {
    }

    public static void a0(b_2 target, b_2.a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    public static void j0(b_2 target, b_2.a_2 eventTime, int value) {
    }

    public static void F(b_2 target, b_2.a_2 eventTime, String text, long first, long second) {
    }

    public static void G(b_2 target, b_2.a_2 eventTime, boolean flag) {
    }

    /**
     * The old and new positions are not compared, and the int is ignored as well.
     */
    public static void r(b_2 target, b_2.a_2 eventTime, an_2.e_2 oldPosition, an_2.e_2 newPosition, int value) {
    }

    public static void q(b_2 target, b_2.a_2 eventTime, an_2.a_2 playbackState) {
    }

    public static void L(b_2 target, b_2.a_2 eventTime, int value, long first, long second) {
    }

    /**
     * Like every method here it returns at once, whatever the flag is.
     */
    public static void V(b_2 target, b_2.a_2 eventTime, boolean flag) {
    }
}
