// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.android.platform.authsdk.otplogin.ui.login;

public class OtpLoginFragment {
    public static void k(OtpLoginFragment fragment, android.view.View view) {
    }
}
