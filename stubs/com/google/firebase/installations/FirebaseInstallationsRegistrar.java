// Stand-in for Firebase Installations' registrar (not on the build): a(container) makes the
// installations component; there is none here, so it makes none. No network.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {

    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return null;
    }
}
