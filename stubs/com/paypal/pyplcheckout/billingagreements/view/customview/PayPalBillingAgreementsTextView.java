// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.billingagreements.view.customview;

public class PayPalBillingAgreementsTextView {
    public static void b(PayPalBillingAgreementsTextView view, com.paypal.pyplcheckout.events.model.ContingencyEventsModel model) {
    }

    public static void c(PayPalBillingAgreementsTextView view, com.paypal.pyplcheckout.billingagreements.viewmodel.BaTextState state) {
    }
}
