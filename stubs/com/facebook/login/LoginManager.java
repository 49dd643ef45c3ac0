// Stand-in for a Facebook login SDK internal (facebook-login is not served): a sign-in service,
// with nobody signed in.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here, whereas the SDK's logOut() clears the current access token and profile.
     */
    public void logOut() {
    }
}
