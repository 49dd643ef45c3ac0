// Stand-in for a Sentry SDK internal (the reasons an event is discarded, R8-named; the served
// io.sentry jar keeps them as DiscardReason).
package io.sentry.clientreport;

public enum e_2 {
    QUEUE_OVERFLOW, CACHE_OVERFLOW, RATELIMIT_BACKOFF, NETWORK_ERROR, SAMPLE_RATE, BEFORE_SEND, EVENT_PROCESSOR
}
