// A stand-in for a Sentry Android internal (its gesture listener, R8-named; sentry-android is not
// served): the options whose logger it writes to. Nothing is logged.
package io.sentry.android.core.internal.gestures;

import io.sentry.n2_2;

public class c_2 {
    public final Options e = new Options();

    public static final class Options {
        public Logger getLogger() {
            return new Logger();
        }
    }

    public static final class Logger {
        public void c(n2_2 level, String message, Object... args) {
        }
    }
}
