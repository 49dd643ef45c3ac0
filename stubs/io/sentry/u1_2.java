// Stand-in for Sentry's internal client (R8 name u1_2): only what the app's session callback reads,
// the options' logger; the logger writes nothing.
package io.sentry;

public final class u1_2 {
    public final Options a = new Options();

    public static final class Options {
        public final Logger logger = new Logger();

        public Logger getLogger() {
            return logger;
        }
    }

    public static final class Logger {
        public void c(n2_2 level, String message) {
        }
    }
}
