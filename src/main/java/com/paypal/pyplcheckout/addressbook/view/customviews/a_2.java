/*
 * LiveData observer routed by kind: kind 14 swaps the cast page's loading view for its content, 16
 * hands a paged list to the genre spinner's adapter, and 17 fills the movie screen's cast row from
 * a credits response. Kind 14 ignores the value, and other kinds do nothing.
 */
package com.paypal.pyplcheckout.addressbook.view.customviews;

import android.view.View;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.ui.browse.GenresSpinnerListener;
import com.zalmerix.ui.casts.CastDetailsActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import credits.CreditsResponse;
import androidx.paging.PagedList;

/**
 * LiveData observer holder; kind picks the screen that takes the value.
 */
public final class a_2 implements Observer {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 14: {
                // The credits are the last part of the cast page to arrive: the loading state
                // set up in onCreate ends.
                CastDetailsActivity castDetailsActivity = (CastDetailsActivity) target;
                // Only visibility changes; the value is not read, so any emission, even null, ends
                // the loading state.
                castDetailsActivity.binding.loadingView.setVisibility(View.GONE);
                castDetailsActivity.binding.contentView.setVisibility(View.VISIBLE);
                return;
            }
            case 16:
                ((GenresSpinnerListener) target).fragment.adapter.submitItems((PagedList) value);
                return;
            case 17: {
                // The movie's TMDB credits fill the cast row, as the local credits do.
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                // Items go in first, then the adapter is attached and a horizontal layout manager
                // set; every emission creates a new manager.
                movieDetailsActivity.castAdapter.setItems(((CreditsResponse) value).getCast());
                movieDetailsActivity.binding.recyclerCast.setAdapter(movieDetailsActivity.castAdapter);
                movieDetailsActivity.binding.recyclerCast.setLayoutManager(new LinearLayoutManager(movieDetailsActivity, LinearLayoutManager.HORIZONTAL, false));
                return;
            }
            default:
                return;
        }
    }
}
