// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.android.platform.authsdk.otplogin.ui.phone;

public class OtpPhoneFragment {
    public static void o(OtpPhoneFragment fragment, android.view.View view) {
    }
}
