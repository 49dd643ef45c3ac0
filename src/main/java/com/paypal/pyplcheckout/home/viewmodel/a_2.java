/*
 * Maps each switchMap input for kind 1 through a RewardAdController built around the
 * GenresViewModel target; other kinds map to null.
 */
package com.paypal.pyplcheckout.home.viewmodel;

import com.zalmerix.ui.viewmodels.GenresViewModel;
import androidx.arch.core.util.Function;

import observers.RewardAdController;

/**
 * switchMap function holder; kind picks the view model mapping.
 */
public final class a_2 implements Function {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object query) {
        switch (kind) {
            // A new controller is built on every apply call, so no state carries from one query to
            // the next here.
            case 1:
                // A genre id gives the paged titles of that genre.
                return new RewardAdController((GenresViewModel) target).apply(query);
            default:
                return null;
        }
    }
}
