// Stand-in for a Stripe SDK internal (the SDK is not served): the steps the merged holders call.
// Nothing is shown and no payment goes through.
package com.stripe.android.payments.paymentlauncher;

public class PaymentLauncherConfirmationActivity {
    public static void j(PaymentLauncherConfirmationActivity activity, PaymentResult result) {
    }
}
