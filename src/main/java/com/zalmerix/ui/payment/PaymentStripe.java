/*
 * Extends the inherited card payment screen: once its payment result reports success, it fires
 * ClickActionListener kind 10 on the pay button. Loading and error results are ignored here and
 * left to the parent.
 */
package com.zalmerix.ui.payment;

import android.os.Bundle;

import app.ui.callbacks.ClickActionListener;

import resource.Resource;

/**
 * The Stripe-only payment screen (payment method "Stripe"): the card form of Payment; once a
 * payment went through, the app starts again (ClickActionListener kind 10) so it reloads the
 * account.
 */
public class PaymentStripe extends Payment {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentResult.observe(this, result -> {
            if (result.status == Resource.Status.SUCCESS) {
                new ClickActionListener(this, 10).onClick(binding.payButton);
            }
        });
    }
}
