// Stand-in for Sentry's internal event (R8 name j2_2): its request (f) and exception values (v).
package io.sentry;

public final class j2_2 {
    public io.sentry.protocol.k_2 f;
    public t2_2 v;
}
