// Stand-in for a Sentry SDK internal (its asynchronous HTTP transport, R8-named; the served
// io.sentry jar keeps it under its real name), with the task that sends one envelope. Nothing is
// sent.
package io.sentry.transport;

import io.sentry.ILogger;
import io.sentry.NoOpLogger;

public class b_2 {
    public final Options e = new Options();

    public static final class Options {
        public ILogger getLogger() {
            return NoOpLogger.getInstance();
        }

        /**
         * A fresh recorder each call, unlike SentryOptions, which returns the one recorder it
         * holds.
         */
        public ClientReportRecorder getClientReportRecorder() {
            return new ClientReportRecorder();
        }
    }

    /**
     * Counts the envelopes the transport lost, by reason.
     */
    public static final class ClientReportRecorder {
        public void c(io.sentry.clientreport.e_2 reason, Object envelope) {
        }
    }

    public final class b_3 {
        public final b_2 this$0 = b_2.this;
        public Object c;

        /** Sends one envelope; nothing is sent here. */
        public static void a(b_3 task, n_2 envelope, io.sentry.hints.i hint) {
        }
    }
}
