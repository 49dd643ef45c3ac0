// Stand-in for the Stripe SDK's PaymentSheetResultCallback (the SDK is not served).
package com.stripe.android.paymentsheet;

public interface PaymentSheetResultCallback {
    void onPaymentSheetResult(PaymentSheetResult result);
}
