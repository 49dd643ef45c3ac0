// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.home.view.customviews;

public class PayPalPoliciesAndRightsLinkView {
    public static void a(PayPalPoliciesAndRightsLinkView view, com.paypal.pyplcheckout.events.model.ContingencyEventsModel model) {
    }

    public static void t(String url, PayPalPoliciesAndRightsLinkView view, android.view.View clicked) {
    }
}
