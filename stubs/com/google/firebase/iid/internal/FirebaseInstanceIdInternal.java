// Stand-in for Firebase's FirebaseInstanceIdInternal (not served): no token is ever issued.
package com.google.firebase.iid.internal;

public interface FirebaseInstanceIdInternal {
    interface NewTokenListener {
        void onNewToken(String token);
    }
}
