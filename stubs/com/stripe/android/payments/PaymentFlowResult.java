// Stand-in for a Stripe SDK internal (the result of a payment flow; the SDK is not served).
package com.stripe.android.payments;

public final class PaymentFlowResult {
    public static final class Unvalidated {
    }
}
