// Stand-in for a Facebook login SDK internal (facebook-login is not served): a sign-in service,
// with nobody signed in: its sign-in request.
package com.facebook.login;

public class LoginClient {
    public static class Request {
    }
}
