// Stand-in for the Stripe Android SDK's Stripe client (no network, no payment).
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.PaymentMethod;

/**
 * Stand-in for the Stripe Android SDK's Stripe client: payments answer unpaid. Creating a payment
 * method reports an error (cancelled) on the main looper; only a test that sets approve lets it
 * succeed, with a method id of its own.
 */
public class Stripe {
    /** A test may set this to have createPaymentMethod succeed with this method id. */
    public static String approve;

    public Stripe(Context context, String publishableKey) {
    }

    /**
     * Unlike the Stripe SDK, which sends the params to Stripe's API, this ignores params and
     * answers only from approve.
     */
    public void createPaymentMethod(Object params, ApiResultCallback<PaymentMethod> callback) {
        String approved = approve;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (approved != null) {
                callback.onSuccess(new PaymentMethod(approved));
            } else {
                callback.onError(new Exception("Payment cancelled"));
            }
        });
    }
}
