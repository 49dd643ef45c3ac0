// Stand-in for Sentry's internal exception value (R8 name protocol.o_2): its mechanism (h).
package io.sentry.protocol;

public final class o_2 {
    public h_2 h;
}
