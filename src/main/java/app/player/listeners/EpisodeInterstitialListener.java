/*
 * Ties a Facebook Audience Network interstitial to episode playback. The ad is shown as soon as it
 * finishes loading. When the user dismisses it, startStreaming is called on the details activity
 * with the target episode. All other ad events are ignored.
 */
package app.player.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;
import model.Episode2;

public final class EpisodeInterstitialListener implements InterstitialAdListener {
    public final EpisodeDetailsActivity activity;
    public final InterstitialAd interstitialAd;
    public final Episode2 target;

    public EpisodeInterstitialListener(EpisodeDetailsActivity activity, InterstitialAd ad, Episode2 target) {
        this.activity = activity;
        this.interstitialAd = ad;
        this.target = target;
    }

    /**
     * The ad is displayed straight from the load callback, so the caller only needs to start the
     * load.
     */
    @Override public void onAdLoaded(Ad it) { interstitialAd.show(); }
    /**
     * Load errors are ignored; startStreaming is reached only through the dismiss callback below.
     */
    @Override public void onError(Ad ad, AdError adError) {}
    @Override public void onAdClicked(Ad ad) {}
    @Override public void onInterstitialDisplayed(Ad ad) {}

    @Override
    public void onInterstitialDismissed(Ad ad) {
        int ZERO_CODE = EpisodeDetailsActivity.ZERO_CODE;
        activity.startStreaming(target);
    }

    @Override public void onLoggingImpression(Ad ad) {}
}
