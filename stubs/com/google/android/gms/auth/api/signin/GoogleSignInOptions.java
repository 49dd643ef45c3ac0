// Stand-in for Google Sign-In's options (play-services-auth), no network.
package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for the sign-in options; the default set is the only one asked for.
 */
public final class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }
}
