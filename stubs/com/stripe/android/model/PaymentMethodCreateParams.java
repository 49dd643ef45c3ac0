// Stand-in for a Stripe SDK internal (the SDK is not served): a card's payment method parameters.
package com.stripe.android.model;

public class PaymentMethodCreateParams {

}
