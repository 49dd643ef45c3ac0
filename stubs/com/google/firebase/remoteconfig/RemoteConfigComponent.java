// Stand-in for Firebase Remote Config's RemoteConfigComponent (no network).
package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase's RemoteConfigComponent (no network): c() gives the default instance.
 */
public final class RemoteConfigComponent {

    private final FirebaseRemoteConfig defaultConfig = new FirebaseRemoteConfig();

    public FirebaseRemoteConfig c() {
        return defaultConfig;
    }
}
