/*
 * A ResultObserver for the series fetched after a latest-episode card tap: onNext starts
 * SerieDetailsActivity with it, from the context of the card adapter that it reaches through the
 * holder.
 */
package ads;

import android.content.Context;
import android.content.Intent;

import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.ads.LatestEpisodesAdapter;
import observers.ResultObserver;
import serie.MediaItem2;

/**
 * Receives the series of a latest-episode card (ClickHandler kind 5) and opens its details screen.
 * A failed request opens nothing.
 */
public final class EpisodeSubscriber implements ResultObserver {
    public final LatestEpisodesAdapter.EpisodeViewHolder holder;

    public EpisodeSubscriber(LatestEpisodesAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
    }

    /**
     * The value must be a MediaItem2; any other type throws at the cast below.
     */
    @Override
    public final void onNext(@NotNull Object value) {
        Context context = holder.owner.context;
        Intent intent = new Intent(context, SerieDetailsActivity.class);
        // The details screen reads the series back under "movie".
        intent.putExtra("movie", (MediaItem2) value);
        context.startActivity(intent);
    }
}
