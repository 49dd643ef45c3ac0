/*
 * Click listener holding a target and a kind number; onClick casts the target to the class that
 * kind implies and does one thing: swap the genre label back to the picker, finish the payment
 * screen, or go back from the stream screen. Any other kind does nothing.
 */
package com.facebook.internal;

import android.view.View;
import app.ui.browse.GenresTabFragment;
import com.zalmerix.ui.payment.Payment;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

/**
 * Click listener holder; kind picks the action, target is what it acts on.
 */
public final class k_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 9: {
                // The chosen genre's label brings the genre picker back (the reverse of
                // GenresTabItemListener).
                GenresTabFragment fragment = (GenresTabFragment) target;
                // Both views change in the same click, so the chosen-genre label and the spinner
                // trade places on screen.
                fragment.binding.selectedGenreLayout.setVisibility(View.GONE);
                fragment.binding.genresSpinner.setVisibility(View.VISIBLE);
                return;
            }
            case 12:
                // Closing the payment-success dialog leaves the payment screen.
                ((Payment) target).finish();
                return;
            case 17:
                // The live-stream screen's back button.
                ((StreamingetailsActivity) target).onBackPressed();
                return;
            default:
                return;
        }
    }
}
