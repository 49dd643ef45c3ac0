/*
 * Hides the AdMob banner container on one of four details screens when an ad fails to load. The
 * constructor takes the hosting activity and all four screen bindings. The failure callback picks
 * a binding by testing the activity's runtime type. Only the binding that matches is touched, so
 * the callback never reads the other three.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.databinding.AnimeDetailsBinding;
import app.databinding.MovieDetailsBinding;
import app.databinding.SerieDetailsBinding;
import app.databinding.StreamingDetailsBinding;

public final class AdMobListener extends AdListener {
    /**
     * Stored as the base Activity type and read only by the instanceof chain in onAdFailedToLoad.
     */
    public final Activity activity;
    public final MovieDetailsBinding movieBinding;
    public final SerieDetailsBinding serieBinding;
    public final AnimeDetailsBinding animeBinding;
    public final StreamingDetailsBinding streamingBinding;

    public AdMobListener(AppCompatActivity activity, MovieDetailsBinding movieBinding, SerieDetailsBinding serieBinding, AnimeDetailsBinding animeBinding, StreamingDetailsBinding streamingBinding) {
        this.activity = activity;
        this.movieBinding = movieBinding;
        this.serieBinding = serieBinding;
        this.animeBinding = animeBinding;
        this.streamingBinding = streamingBinding;
    }

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError adError) {
        // The instanceof chain decides which banner container is hidden, and an activity of none
        // of the four types makes the callback do nothing. No success callback is overridden, so
        // nothing in this class makes the container visible again.
        if (activity instanceof MovieDetailsActivity) {
            movieBinding.admobBannerContainer.setVisibility(View.GONE);
        } else if (activity instanceof SerieDetailsActivity) {
            serieBinding.admobBannerContainer.setVisibility(View.GONE);
        } else if (activity instanceof AnimeDetailsActivity) {
            animeBinding.admobBannerContainer.setVisibility(View.GONE);
        } else if (activity instanceof StreamingetailsActivity) {
            streamingBinding.admobBannerContainer.setVisibility(View.GONE);
        }
    }
}
