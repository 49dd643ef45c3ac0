/*
 * Handles three LiveData results by kind: a posted anime comment shows a toast and closes its
 * form, a genre's paged titles fill a four-column grid, and the series' stored favourite row sets
 * the favourite icon. target and extra are cast per kind; other kinds ignore the value.
 */
package com.stripe.android.paymentsheet.viewmodels;

import android.app.Dialog;
import android.widget.Toast;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;
import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import genres.GenresAdapter;
import androidx.paging.PagedList;

/**
 * LiveData observer holder; kind picks the screen, extra is what the lambda captured.
 */
public final class a_2 implements Observer {
    public final int kind;
    public final Object target;
    public final Object extra;

    public a_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 1: {
                // The comment is posted: the user is told and the comment form closes.
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                // Any emission counts as success: the value is not read before the toast and
                // dismiss.
                Toast.makeText(activity, R.string.comment_sent, Toast.LENGTH_SHORT).show();
                ((Dialog) extra).dismiss();
                return;
            }
            case 3: {
                // The genre's titles fill the dialog's four-column grid.
                GenresAdapter adapter = ((GenresAdapter.ViewHolder) target).outer;
                RecyclerView moviesList = (RecyclerView) extra;
                moviesList.setLayoutManager(new GridLayoutManager(adapter.context, 4));
                moviesList.addItemDecoration(new SpacingDecoration(3, AppUtils.dpToPx(adapter.context, 0)));
                moviesList.setAdapter(adapter.moviesAdapter);
                adapter.moviesAdapter.load((PagedList) value);
                return;
            }
            case 5: {
                // A stored row for the series marks it as a favourite; none shows the add icon.
                SerieDetailsActivity a = (SerieDetailsActivity) target;
                // Only null versus non-null matters: any stored row sets adsEnabled true with the
                // in-favourite icon, and null sets it false with the add icon.
                if (value != null) {
                    a.adsEnabled = true;
                    a.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    a.adsEnabled = false;
                    a.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                }
                return;
            }
            default:
                return;
        }
    }
}
