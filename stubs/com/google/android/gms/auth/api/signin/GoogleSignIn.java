// Stand-in for Google Sign-In (play-services-auth), no network: nobody is ever signed in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

/**
 * Stand-in for Google Sign-In's entry point: hands out a client that never signs anyone in.
 */
public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    /**
     * The options are ignored, and the client signs no one in.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }
}
