package app.player.ads2;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import model.Episode;

/**
 * Handles ad lifecycle events and manages ad display.
 */
public final class FacebookInterstitialListener4 implements InterstitialAdListener {

    // Passed back to the handler when the ad is dismissed
    public final int adType;
    // Ad object containing the ad details
    public final InterstitialAd ad;
    // Current media item being played
    public final Episode media;
    // Handler notified when the ad is dismissed
    public final EpisodeAdapter.EpisodeViewHolder adHandler;
    // Context used for displaying the ad
    public final Context context;

    /**
     * Constructor initializes the ad listener with required parameters.
     */
    public FacebookInterstitialListener4(
            EpisodeAdapter.EpisodeViewHolder adHandler,
            InterstitialAd ad, Episode media, int adType,  Context context
    ) {
        // Argument order differs from the other listeners here: handler first, adType fourth.
        this.adHandler = adHandler;
        this.ad = ad;
        this.media = media;
        this.adType = adType;
        this.context = context;

    }

    /**
     * Called when the ad is loaded and ready to be shown.
     */
    @Override
    public void onAdLoaded(Ad ad1) {
        // Show the ad when it's loaded
        ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismissal is the only path back to the handler.
        adHandler.playEpisode(media, adType, context);

    }


    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * Load and display errors are ignored, so the handler is not called for them.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }
}
