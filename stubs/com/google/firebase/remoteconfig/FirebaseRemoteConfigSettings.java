// Stand-in for Firebase Remote Config's settings (no network).
package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase's FirebaseRemoteConfigSettings: the fetch timeout and the minimum fetch
 * interval, in seconds.
 */
public final class FirebaseRemoteConfigSettings {

    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        fetchTimeoutInSeconds = builder.a;
        minimumFetchIntervalInSeconds = builder.b;
    }

    public static final class Builder {
        /** Fetch timeout. */
        public long a = 60L;
        /** Minimum fetch interval. */
        public long b = 43200L;

        /**
         * A negative interval is stored as given here, whereas Firebase's
         * setMinimumFetchIntervalInSeconds throws IllegalArgumentException.
         */
        public Builder a(long minimumFetchIntervalInSeconds) {
            b = minimumFetchIntervalInSeconds;
            return this;
        }
    }
}
