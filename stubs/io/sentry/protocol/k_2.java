// Stand-in for Sentry's internal request (R8 name protocol.k_2): its headers (h).
package io.sentry.protocol;

import java.util.Map;

public final class k_2 {
    public Map<String, String> h;
}
