// Stand-in for a Sentry SDK internal (its log helper, R8-named; the served io.sentry jar keeps it
// under its real name): logs that a hint is not of the expected type.
package io.sentry.util;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

public final class e_2 {
    public static void a(ILogger logger, Class<?> expected, Object hint) {
        logger.log(SentryLevel.DEBUG, "%s is not %s", hint != null ? hint.getClass().getCanonicalName() : null, expected.getCanonicalName());
    }
}
