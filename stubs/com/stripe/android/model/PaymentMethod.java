// Stand-in for the Stripe Android SDK's PaymentMethod.
package com.stripe.android.model;

/**
 * Stand-in for the Stripe Android SDK's PaymentMethod: a created payment method, by its id.
 */
public class PaymentMethod {
    public final String id;

    public PaymentMethod(String id) {
        this.id = id;
    }
}
