// Stand-in for a PayPal checkout SDK internal (the SDK is not served): the steps the merged holders
// call. Nothing is shown.
package com.paypal.pyplcheckout.billingagreements.view.customview;

public class PayPalBillingAgreementsInfoHeader {
    public static void c(PayPalBillingAgreementsInfoHeader view, Boolean value) {
    }
}
