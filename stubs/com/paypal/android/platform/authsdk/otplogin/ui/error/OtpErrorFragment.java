// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.android.platform.authsdk.otplogin.ui.error;

public class OtpErrorFragment {
    public static void l(OtpErrorFragment fragment, OtpErrorViewModel.OtpErrorViewState state) {
    }
}
