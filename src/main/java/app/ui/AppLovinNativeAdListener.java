/*
 * Puts each native ad from a MAX native ad loader into the native ad container of whichever
 * details screen owns the listener. The screen is chosen by the activity's runtime type, as in the
 * banner listeners. The listener keeps a reference to the latest ad so that the next load can hand
 * the old one to the loader for destruction before the views are swapped. Clicks and load failures
 * are ignored, so a failed load leaves the previous ad on screen.
 */
package app.ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import app.databinding.AnimeDetailsBinding;
import app.databinding.MovieDetailsBinding;
import app.databinding.SerieDetailsBinding;
import app.databinding.StreamingDetailsBinding;

public final class AppLovinNativeAdListener extends MaxNativeAdListener {
    /**
     * The loader that delivered the ad; it is only used here to destroy the ad a new load replaces.
     */
    public final MaxNativeAdLoader loader;
    public final Activity activity;
    public final MovieDetailsBinding movieBinding;
    public final SerieDetailsBinding serieBinding;
    public final AnimeDetailsBinding animeBinding;
    public final StreamingDetailsBinding streamingBinding;
    /**
     * Null until the first onNativeAdLoaded call, and after that always the most recently
     * delivered ad.
     */
    private MaxAd loadedAd;

    public AppLovinNativeAdListener(MaxNativeAdLoader loader, AppCompatActivity activity, MovieDetailsBinding movieBinding, SerieDetailsBinding serieBinding, AnimeDetailsBinding animeBinding, StreamingDetailsBinding streamingBinding) {
        this.loader = loader;
        this.activity = activity;
        this.movieBinding = movieBinding;
        this.serieBinding = serieBinding;
        this.animeBinding = animeBinding;
        this.streamingBinding = streamingBinding;
    }

    @Override
    public void onNativeAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd nativeAd) {
        // Destroy the previous ad before its reference is overwritten, or it could no longer reach
        // the loader. On the second load, for example, loadedAd holds ad 1, which is destroyed,
        // and then ad 2 is stored.
        if (loadedAd != null) {
            this.loader.destroy(loadedAd);
        }
        loadedAd = nativeAd;
        
        if (activity instanceof MovieDetailsActivity) {
            // Calling removeAllViews before addView drops the old ad view, so the container holds
            // one ad view instead of adding one more per load.
            movieBinding.nativeAdContainer.removeAllViews();
            movieBinding.nativeAdContainer.addView(nativeAdView);
        } else if (activity instanceof SerieDetailsActivity) {
            serieBinding.nativeAdContainer.removeAllViews();
            serieBinding.nativeAdContainer.addView(nativeAdView);
        } else if (activity instanceof AnimeDetailsActivity) {
            animeBinding.nativeAdContainer.removeAllViews();
            animeBinding.nativeAdContainer.addView(nativeAdView);
        } else if (activity instanceof StreamingetailsActivity) {
            streamingBinding.nativeAdContainer.removeAllViews();
            streamingBinding.nativeAdContainer.addView(nativeAdView);
        }
    }
    
    @Override
    public void onNativeAdLoadFailed(String s, MaxError maxError) {
        
    }
}
