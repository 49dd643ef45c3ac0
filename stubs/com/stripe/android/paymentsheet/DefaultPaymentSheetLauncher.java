// Stand-in for a Stripe SDK internal (the payment sheet launcher; the SDK is not served): hands the
// sheet's result to the callback.
package com.stripe.android.paymentsheet;

public class DefaultPaymentSheetLauncher {
    public static void c(PaymentSheetResultCallback callback, PaymentSheetResult result) {
        callback.onPaymentSheetResult(result);
    }
}
