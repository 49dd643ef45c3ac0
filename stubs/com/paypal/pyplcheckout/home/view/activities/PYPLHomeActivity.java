// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.home.view.activities;

public class PYPLHomeActivity {
    public static void l(PYPLHomeActivity activity, com.paypal.pyplcheckout.viewmodels.CancelViewModel.State state) {
    }
}
