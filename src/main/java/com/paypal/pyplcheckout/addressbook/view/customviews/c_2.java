/*
 * Touch listener keyed by kind; kind 2 hides the soft keyboard for the search screen, and every
 * kind returns false, so the touch is never consumed.
 */
package com.paypal.pyplcheckout.addressbook.view.customviews;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.search.ui.SearchFragment;

/**
 * Touch listener holder; kind picks the screen.
 */
public final class c_2 implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 2: {
                // A touch on the search results puts the keyboard away; the touch goes on to
                // the views beneath.
                SearchFragment fragment = (SearchFragment) target;
                // The manager comes from the fragment's activity, and requireActivity throws
                // IllegalStateException if the fragment is detached. The touched view's window
                // token tells the manager which window's keyboard to hide.
                InputMethodManager imm = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return false;
            }
            default:
                return false;
        }
    }
}
