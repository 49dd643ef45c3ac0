// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.info.view.customviews;

public class PYPLTransactionDetailsView {
    public static void a(PYPLTransactionDetailsView view, String value) {
    }

    public static void b(PYPLTransactionDetailsView view, String value) {
    }
}
