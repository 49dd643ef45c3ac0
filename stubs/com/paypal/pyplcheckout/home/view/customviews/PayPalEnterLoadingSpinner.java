// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.home.view.customviews;

public class PayPalEnterLoadingSpinner {
    public enum LoadingTextPhases {
        NONE
    }

    public static void a(PayPalEnterLoadingSpinner spinner, LoadingTextPhases phase) {
    }
}
