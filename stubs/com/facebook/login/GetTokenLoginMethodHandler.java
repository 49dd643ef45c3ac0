// Stand-in for a Facebook login SDK internal (facebook-login is not served): a sign-in service,
// with nobody signed in: a token step.
package com.facebook.login;

public class GetTokenLoginMethodHandler {
    public static void a(GetTokenLoginMethodHandler handler, LoginClient.Request request, android.os.Bundle result) {
    }
}
