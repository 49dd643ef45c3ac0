/*
 * Click listener pairing a target with a kind: kind 5 goes back from the movie screen, kind 6
 * takes the user from the payment screen to BaseActivity, and other kinds do nothing.
 */
package com.paypal.android.platform.authsdk.otplogin.ui.login;

import android.content.Intent;
import android.view.View;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.payment.Payment;

/**
 * Click listener holder; kind picks the action, target is what it acts on.
 */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                // The movie screen's back button.
                ((MovieDetailsActivity) target).onBackPressed();
                return;
            case 6: {
                // "Start watching" on the payment-success dialog: back to the main screen.
                Payment payment = (Payment) target;
                payment.startActivity(new Intent(payment, BaseActivity.class));
                // BaseActivity is started before finish, so a screen is always showing; finishing
                // the payment screen means Back does not return to it.
                payment.finish();
                return;
            }
            default:
                return;
        }
    }
}
