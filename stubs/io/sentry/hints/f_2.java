// Stand-in for a Sentry SDK internal (a hint type, R8-named; the served io.sentry jar keeps it
// under its real name).
package io.sentry.hints;

public interface f_2 {
    /** Whether the event may be sent again; nothing keeps it here. */
    default void c(boolean retry) {
    }
}
