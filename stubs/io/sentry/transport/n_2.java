// Stand-in for a Sentry SDK internal (an envelope with its hint, R8-named; the served io.sentry jar
// keeps it under its real name). Nothing is sent.
package io.sentry.transport;

public class n_2 {
}
