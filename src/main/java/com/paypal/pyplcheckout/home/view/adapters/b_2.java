package com.paypal.pyplcheckout.home.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import app.player.ads2.LiveTvAdapter;
import app.ui.AppUtils;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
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
            case 6: {
                // The movie's download button opens the download choices.
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                AppUtils.showDownloadDialog(movieDetailsActivity, (MediaItem2) item, movieDetailsActivity.appConfig, "movie");
                return;
            }
            case 8: {
                // A live channel opens its details screen.
                LiveTvAdapter.LiveTvViewHolder holder = (LiveTvAdapter.LiveTvViewHolder) target;
                Context context = holder.itemView.getContext();
                Intent intent = new Intent(context, StreamingetailsActivity.class);
                intent.putExtra("movie", (MediaItem2) item);
                context.startActivity(intent);
                return;
            }
            case 10: {
                // Shares the series as the stream screen shares a stream.
                SerieDetailsActivity a = (SerieDetailsActivity) target;
                MediaItem2 serie = (MediaItem2) item;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                Bundle bundle = new Bundle();
                bundle.putString(Intent.EXTRA_TEXT,
                        "Seen  '" + serie.getName() + "' on " + a.appConfig.getSettings().getAppName() + "  yet ?"
                                + " -  Install the application via "
                                + Uri.parse(a.appConfig.getSettings().getAppUrl()));
                intent.putExtras(bundle);
                intent.setType("text/plain");
                a.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }
}
