// Stand-in for a Sentry SDK internal (the reasons an event is discarded, R8-named; the served
// io.sentry jar keeps them as DiscardReason).
package io.sentry.clientreport;

public enum e_2 {
    NETWORK_ERROR
}
