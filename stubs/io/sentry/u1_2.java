// Stand-in for a Sentry SDK internal (its client, R8-named; the served io.sentry jar keeps it
// under its real name): the options whose logger a session update writes to. Nothing is logged.
package io.sentry;

public final class u1_2 {
    public final Options a = new Options();

    public static final class Options {
        public Logger getLogger() {
            return new Logger();
        }
    }

    public static final class Logger {
        public void c(n2_2 level, String message) {
        }
    }
}
