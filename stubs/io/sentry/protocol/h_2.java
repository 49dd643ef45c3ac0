// Stand-in for Sentry's internal mechanism (R8 name protocol.h_2): its handled flag (f).
package io.sentry.protocol;

public final class h_2 {
    public Boolean f;
}
