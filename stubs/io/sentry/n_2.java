// Stand-in for a Sentry SDK internal (R8-named; the served io.sentry jar keeps it under its real
// name): an envelope cache step. Nothing is sent.
package io.sentry;

public class n_2 {
    public final Logger e = new Logger();

    public static final class Logger {
        public void c(n2_2 level, String message) {
        }

        public void b(n2_2 level, Throwable throwable, String message, Object... args) {
        }
    }

    public static void d(n_2 cache, java.io.File file, io.sentry.hints.f_2 hint) {
    }
}
