// Stand-in for a Facebook login SDK internal (facebook-login is not served): the sign-in fragment's
// result step; nobody is signed in.
package com.facebook.login;

public class LoginFragment {
    public static void l(Object onResult, androidx.activity.result.ActivityResult result) {
    }
}
