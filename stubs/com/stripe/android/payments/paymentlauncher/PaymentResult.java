// Stand-in for a Stripe SDK internal (a payment's result; the SDK is not served).
package com.stripe.android.payments.paymentlauncher;

public class PaymentResult {

}
