// Stand-in for a Stripe SDK internal (the SDK is not served): the add-payment-method launcher's
// result.
package com.stripe.android.view;

public class AddPaymentMethodActivityStarter {
    public static class Result {
    }
}
