// Stand-in for the Stripe SDK's PaymentOptionResult (the SDK is not served).
package com.stripe.android.paymentsheet;

public class PaymentOptionResult {
}
