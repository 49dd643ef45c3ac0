// Stand-in for a Firebase Remote Config internal (R8 name), no network.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase's merged lambda holder: kind 0 applies settings to a remote config
 * (setConfigSettingsAsync's body).
 */
public final class a_2 implements Callable<Void> {

    private final int kind;
    private final FirebaseRemoteConfig remoteConfig;
    private final FirebaseRemoteConfigSettings settings;

    public a_2(int kind, FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // kind is never read, so every a_2 applies its settings, whatever kind it was built with.
        remoteConfig.settings = settings;
        return null;
    }
}
