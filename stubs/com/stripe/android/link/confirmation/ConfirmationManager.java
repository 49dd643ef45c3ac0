// Stand-in for a Stripe SDK internal (the SDK is not served): the steps the merged holders call.
// Nothing is shown and no payment goes through.
package com.stripe.android.link.confirmation;

public class ConfirmationManager {
    public static void a(ConfirmationManager manager, com.stripe.android.payments.paymentlauncher.PaymentResult result) {
    }
}
