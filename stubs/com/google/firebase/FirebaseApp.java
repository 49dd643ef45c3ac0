// Stand-in for Firebase's FirebaseApp (no Google services, no network).
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

/**
 * Stand-in for Firebase's FirebaseApp (no Google services, no network): d() is getInstance(),
 * b(type) hands out the app's components; only remote config is one.
 */
public final class FirebaseApp {

    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private final RemoteConfigComponent remoteConfigComponent = new RemoteConfigComponent();

    public static FirebaseApp d() {
        return INSTANCE;
    }

    public <T> T b(Class<T> type) {
        return type.cast(remoteConfigComponent);
    }
}
