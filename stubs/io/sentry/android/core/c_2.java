// Stand-in for a Sentry Android internal (an activity lifecycle integration, R8-named;
// sentry-android is not served).
package io.sentry.android.core;

public class c_2 {
}
