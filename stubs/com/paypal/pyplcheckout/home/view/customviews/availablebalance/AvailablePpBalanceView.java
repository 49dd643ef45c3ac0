// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.home.view.customviews.availablebalance;

public class AvailablePpBalanceView {
    public static void b(AvailablePpBalanceView view, Boolean value) {
    }

    public static void k(AvailablePpBalanceView view, AvailableBalanceState state) {
    }
}
