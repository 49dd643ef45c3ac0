// Stand-in for Sentry's internal date helper (R8 name g_2): a() is the current time.
package io.sentry;

import java.util.Date;

public final class g_2 {
    public static Date a() {
        return new Date();
    }
}
