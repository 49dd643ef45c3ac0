// Stand-in for Sentry's internal event (R8 name j2_2): its exception values (v) and request (f).
package io.sentry;

public final class j2_2 {
    public t2_2 v;
    public io.sentry.protocol.k_2 f;
}
