// Stand-in for the Stripe SDK's PaymentSheetResult (the SDK is not served).
package com.stripe.android.paymentsheet;

public class PaymentSheetResult {
}
