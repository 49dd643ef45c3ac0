/*
 * Interstitial listener for the series details screen, using the Facebook Audience Network SDK. It
 * shows the interstitial as soon as it loads. After the user dismisses it, it asks the activity to
 * fetch streams for the captured episode request and season. Errors and the other events do
 * nothing, so streams are fetched only after a dismissal.
 */
package app.player.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import serie.CastMediaRequest;
import serie.MediaItem2;

public final class InterstitialListener2 implements InterstitialAdListener {
    public final SerieDetailsActivity activity;
    public final InterstitialAd ad;
    public final CastMediaRequest episode;
    public final MediaItem2 season;

    public InterstitialListener2(SerieDetailsActivity serieDetailsActivity, InterstitialAd interstitialAd, CastMediaRequest request, MediaItem2 item) {
        this.activity = serieDetailsActivity;
        this.ad = interstitialAd;
        this.episode = request;
        this.season = item;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This uses the stored ad field, not the callback parameter that shares its name.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        int zeroCode = SerieDetailsActivity.ZERO_CODE;
        // Fetching waits for the dismiss, so stream loading starts only after the ad has left the
        // screen.
        activity.fetchStreams(episode, season);
    }

}
