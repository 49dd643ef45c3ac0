// Stand-in for a Stripe SDK internal (the SDK is not served): the payment launcher's view model; a
// flow result is taken in and no payment goes through.
package com.stripe.android.payments.paymentlauncher;

public class PaymentLauncherViewModel {
    public void onPaymentFlowResult$payments_core_release(com.stripe.android.payments.PaymentFlowResult.Unvalidated result) {
    }
}
