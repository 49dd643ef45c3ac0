// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.userprofile.view.customviews;

public class PayPalLogoutView {
    public static void b(PayPalLogoutView view) {
    }
}
