// Stand-in for Firebase common's registrar (not on the build): a(name) cleans a library name or
// version for the user-agent header, as Firebase does (spaces and slashes become underscores).
package com.google.firebase;

public final class FirebaseCommonRegistrar {

    private FirebaseCommonRegistrar() {
    }

    public static String a(String name) {
        return name.replace(' ', '_').replace('/', '_');
    }
}
