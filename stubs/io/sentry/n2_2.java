// Stand-in for a Sentry SDK internal (R8-named; the served io.sentry jar keeps it under its real
// name): the levels of a log line (SentryLevel). Nothing is sent.
package io.sentry;

public enum n2_2 {
    DEBUG, INFO, WARNING
}
