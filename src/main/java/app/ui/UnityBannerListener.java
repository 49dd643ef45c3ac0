/*
 * Switches the Unity banner container on one of four details screens: visible once a banner loads,
 * gone if loading fails. The screen is chosen by testing the stored activity's runtime type, and
 * only the matching binding is dereferenced. Load results are also written to AppLogger. The
 * banner is destroyed when the user leaves the app through it.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import app.databinding.AnimeDetailsBinding;
import app.databinding.MovieDetailsBinding;
import app.databinding.SerieDetailsBinding;
import app.databinding.StreamingDetailsBinding;
import logging.AppLogger;

public final class UnityBannerListener implements BannerView.IListener {
    public final Activity activity;
    public final MovieDetailsBinding movieBinding;
    public final SerieDetailsBinding serieBinding;
    public final AnimeDetailsBinding animeBinding;
    public final StreamingDetailsBinding streamingBinding;

    public UnityBannerListener(AppCompatActivity activity, MovieDetailsBinding movieBinding, SerieDetailsBinding serieBinding, AnimeDetailsBinding animeBinding, StreamingDetailsBinding streamingBinding) {
        this.activity = activity;
        this.movieBinding = movieBinding;
        this.serieBinding = serieBinding;
        this.animeBinding = animeBinding;
        this.streamingBinding = streamingBinding;
    }

    @Override
    public void onBannerClick(BannerView bannerView) {
    
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        // The error is logged before the instanceof chain, so it is recorded even when the
        // activity matches none of the four screens.
        AppLogger.logger.log("Banner Error%s", bannerErrorInfo);
        if (activity instanceof MovieDetailsActivity) {
            movieBinding.unityBannerContainer.setVisibility(View.GONE);
        } else if (activity instanceof SerieDetailsActivity) {
            serieBinding.unityBannerContainer.setVisibility(View.GONE);
        } else if (activity instanceof AnimeDetailsActivity) {
            animeBinding.unityBannerContainer.setVisibility(View.GONE);
        } else if (activity instanceof StreamingetailsActivity) {
            streamingBinding.unityBannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView){
        // Nothing here changes the container's visibility; only the load callbacks do that.
        bannerView.destroy();
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        // VISIBLE is set on every successful load, so a container hidden by an earlier failure
        // comes back when a later load succeeds.
        if (activity instanceof MovieDetailsActivity) {
            movieBinding.unityBannerContainer.setVisibility(View.VISIBLE);
        } else if (activity instanceof SerieDetailsActivity) {
            serieBinding.unityBannerContainer.setVisibility(View.VISIBLE);
        } else if (activity instanceof AnimeDetailsActivity) {
            animeBinding.unityBannerContainer.setVisibility(View.VISIBLE);
        } else if (activity instanceof StreamingetailsActivity) {
            streamingBinding.unityBannerContainer.setVisibility(View.VISIBLE);
        }
        // Logged after the visibility change, and also when no screen type matched.
        AppLogger.logger.log("ready");
    }

    @Override
    public void onBannerShown(BannerView bannerView) {

    }
}
