/*
 * Turns a click into one of two actions chosen by kind: kind 8 opens the live-stream details
 * screen for a live TV row, and kinds 6 and 10 share the shown movie or series as plain text. The
 * constructor values are read only in onClick, so each kind must be built with the target and item
 * types its branch casts to, or the click throws ClassCastException. Other kinds do nothing.
 */
package com.paypal.pyplcheckout.home.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import app.player.ads2.LiveTvAdapter;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
import prefs.SessionManager;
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
            case 8: {
                // A live channel opens its details screen.
                LiveTvAdapter.LiveTvViewHolder holder = (LiveTvAdapter.LiveTvViewHolder) target;
                Context context = holder.itemView.getContext();
                Intent intent = new Intent(context, StreamingetailsActivity.class);
                intent.putExtra("movie", (MediaItem2) item);
                context.startActivity(intent);
                return;
            }
            case 6:
            case 10: {
                // Shares the movie (kind 6) or the series (kind 10) as the stream screen shares a
                // stream.
                Activity a = (Activity) target;
                // Both screens expose appConfig through different classes, so kind picks the cast:
                // kind 6 needs a MovieDetailsActivity, kind 10 a SerieDetailsActivity.
                SessionManager appConfig = kind == 6 ? ((MovieDetailsActivity) a).appConfig : ((SerieDetailsActivity) a).appConfig;
                MediaItem2 media = (MediaItem2) item;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                Bundle bundle = new Bundle();
                // Movies give their name through getTitle and series through getName; the app name
                // and link come from the session settings.
                bundle.putString(Intent.EXTRA_TEXT,
                        "Seen  '" + (kind == 6 ? media.getTitle() : media.getName()) + "' on " + appConfig.getSettings().getAppName() + "  yet ?"
                                + " -  Install the application via "
                                + Uri.parse(appConfig.getSettings().getAppUrl()));
                intent.putExtras(bundle);
                // No component is set, so the system offers the apps that accept text/plain for
                // ACTION_SEND.
                intent.setType("text/plain");
                a.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }
}
