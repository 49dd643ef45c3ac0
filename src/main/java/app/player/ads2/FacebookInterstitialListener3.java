package app.player.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import serie.MediaItem2;

/**
 * Shows the Facebook interstitial as soon as it loads and starts the movie when it is dismissed.
 */
public final class FacebookInterstitialListener3 implements InterstitialAdListener {
    public final LiveTvAdapter owner;
    public final InterstitialAd ad;
    public final MediaItem2 movie;

    public FacebookInterstitialListener3(LiveTvAdapter owner, InterstitialAd ad, MediaItem2 movie) {
        this.owner = owner;
        this.ad = ad;
        this.movie = movie;
    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
        // Interstitial ad displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        LiveTvAdapter.startPlayback(owner, movie);
    }

    /**
     * Nothing runs on error, so playback does not start on this path.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        // Show the ad
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }

}
