// Stand-in for a PayPal auth SDK internal (the OTP error screen's state; the SDK is not served).
package com.paypal.android.platform.authsdk.otplogin.ui.error;

public class OtpErrorViewModel {
    public static class OtpErrorViewState {
    }
}
