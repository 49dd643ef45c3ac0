// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.home.view.customviews;

public class PayPalHomeBodyContainer {
    public static void d(PayPalHomeBodyContainer view, Boolean value) {
    }
}
