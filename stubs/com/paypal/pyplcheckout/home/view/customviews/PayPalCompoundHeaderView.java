// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.home.view.customviews;

public class PayPalCompoundHeaderView {
    public static void f(PayPalCompoundHeaderView view, Boolean value) {
    }
}
