// Stand-in for Google Sign-In's client (play-services-auth), no network: nobody is ever signed in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the sign-in client. Its sign-in intent names no screen here, so no account ever
 * comes back from it.
 */
public final class GoogleSignInClient {

    public final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        // Only an action, with no component or extras, where the real intent opens the account
        // picker.
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /**
     * Nobody is signed in here, so signing out has nothing to undo: the task is already done.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
