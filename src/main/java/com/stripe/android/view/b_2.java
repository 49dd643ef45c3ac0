/*
 * Routes a click by kind: a series card opens the series screen (7), the movie's play button goes
 * through gate (10), the premium dialog's upgrade button opens settings and closes the dialog
 * (11), and the series' favourite button toggles (12). Each branch casts target and item to what
 * its kind was built with; other kinds do nothing.
 */
package com.stripe.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import app.ads.MediaListAdapter;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.settings.SettingsActivity;
import serie.MediaItem2;

/**
 * Click listener holder; kind picks the action, item is what it acts on.
 */
public final class b_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public b_2(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7: {
                // A series card opens the series screen.
                Context context = ((MediaListAdapter.ItemViewHolder) target).itemView.getContext();
                Intent intent = new Intent(context, SerieDetailsActivity.class);
                intent.putExtra("movie", (MediaItem2) item);
                context.startActivity(intent);
                return;
            }
            case 10:
                // The movie's play button, behind the premium gate.
                ((MovieDetailsActivity) target).gate((MediaItem2) item, false);
                return;
            // Here item is the Dialog to close, not a media item.
            case 11: {
                // "Go pro" on the premium dialog: the settings screen (plans), and the dialog goes.
                Context context = view.getContext();
                context.startActivity(new Intent(context, SettingsActivity.class));
                ((Dialog) item).dismiss();
                return;
            }
            case 12:
                // The series' favourite button.
                ((SerieDetailsActivity) target).toggleFavorite((MediaItem2) item);
                return;
            default:
                return;
        }
    }
}
