/*
 * Shared click listener that pins a target and a kind number; onClick casts the target to the
 * screen that kind implies and runs one action, and any other kind does nothing.
 */
package com.appodeal.consent.view;

import android.view.View;
import app.search.ui.SearchFragment;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

/**
 * Click listener holder; kind picks the action, target is what it acts on.
 */
public final class e_2 implements View.OnClickListener {
    public final Object target;
    /**
     * Only 10 and 11 act; the target must be an instance of the class that kind casts to, or
     * onClick throws ClassCastException.
     */
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 10:
                // The clear button empties the search field; the query pipeline follows the text.
                ((SearchFragment) target).binding.searchInput.setText("");
                return;
            case 11:
                // The series screen's back button.
                ((SerieDetailsActivity) target).onBackPressed();
                return;
            default:
                return;
        }
    }
}
