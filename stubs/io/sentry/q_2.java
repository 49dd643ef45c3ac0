// Stand-in for Sentry's internal hint (R8 name q_2), passed through unread.
package io.sentry;

public final class q_2 {
}
