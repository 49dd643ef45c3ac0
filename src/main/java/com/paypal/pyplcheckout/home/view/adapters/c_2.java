/*
 * Routes a click by kind: the premium sheet's upgrade button (7 and 15), a movie's comments (11),
 * a related series (17), a series' play button (18) and a home live stream (19). target and item
 * are untyped, and each branch casts them to what its kind was built with, so a mismatched pairing
 * throws ClassCastException on click. Other kinds do nothing.
 */
package com.paypal.pyplcheckout.home.view.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.settings.SettingsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
import serie.MediaItem2;
import streaming.HomeStreamingAdapter;

/**
 * Click listener holder; kind picks the action, item is what it acts on.
 */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public c_2(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // For these two kinds item is the Dialog to close, not a media item.
            case 7:
            case 15: {
                // "Go pro" on the premium sheet: the settings screen (plans), and the sheet goes.
                Context context = view.getContext();
                context.startActivity(new Intent(context, SettingsActivity.class));
                ((Dialog) item).dismiss();
                return;
            }
            case 11: {
                // The movie's comments.
                ((MovieDetailsActivity) target).showComments((MediaItem2) item);
                return;
            }
            case 17: {
                // A related title opens its series screen.
                MediaItem2 media = (MediaItem2) target;
                Context context = (Context) item;
                Intent intent = new Intent(context, SerieDetailsActivity.class);
                // The series goes under the "movie" extra, the same key every screen launch in
                // these listeners uses.
                intent.putExtra("movie", media);
                context.startActivity(intent);
                return;
            }
            case 18: {
                // The series' play button.
                ((SerieDetailsActivity) target).onPlayClicked((MediaItem2) item);
                return;
            }
            case 19: {
                // A live stream on the home row opens its details screen.
                Context context = ((HomeStreamingAdapter.HomeViewHolder) target).itemView.getContext();
                Intent intent = new Intent(context, StreamingetailsActivity.class);
                intent.putExtra("movie", (MediaItem2) item);
                context.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }
}
