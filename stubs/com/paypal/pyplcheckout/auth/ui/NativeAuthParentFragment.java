// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.auth.ui;

public class NativeAuthParentFragment {
    public static void l(NativeAuthParentFragment fragment, android.view.View view) {
    }
}
