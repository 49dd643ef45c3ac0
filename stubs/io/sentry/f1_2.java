// Stand-in for a Sentry SDK internal (R8-named; the served io.sentry jar keeps it under its real
// name): an envelope sender step. Nothing is sent.
package io.sentry;

public class f1_2 {
    public static void d(f1_2 sender, java.io.File file, io.sentry.hints.f_2 hint) {
    }
}
