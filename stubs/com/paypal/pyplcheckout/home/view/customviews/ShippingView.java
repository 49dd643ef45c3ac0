// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.home.view.customviews;

public class ShippingView {
    public static void q(ShippingView view, Boolean value) {
    }
}
