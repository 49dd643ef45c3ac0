// Stand-in for Stripe's PaymentLauncher (Stripe is not served): only the result callback interface
// the holders call. Payments answer unpaid here; nothing is charged, no network.
package com.stripe.android.payments.paymentlauncher;

public interface PaymentLauncher {

    interface PaymentResultCallback {
        /** result is the launcher's PaymentResult. */
        void onPaymentResult(Object result);
    }
}
