/*
 * Shows a Facebook Audience Network interstitial as soon as it loads. When the user dismisses it,
 * the held request is handed to host.onAdCompleted.
 */
package app.playback;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import serie.CastMediaRequest;
import app.playback.AdsManager.AdsManagerCallback;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final AdsManagerCallback host;
    public final InterstitialAd interstitialAd;
    public final CastMediaRequest request;

    public FacebookInterstitialListener(final AdsManagerCallback host, final InterstitialAd interstitialAd,
                                        final CastMediaRequest request) {
        this.host = host;
        this.interstitialAd = interstitialAd;
        this.request = request;
    }

    @Override
    public final void onInterstitialDisplayed(final Ad ad) {
    }

    @Override
    public final void onInterstitialDismissed(final Ad ad) {
        this.host.onAdCompleted(this.request);
    }

    @Override
    public final void onError(final Ad ad, final AdError adError) {
    }

    @Override
    public final void onAdLoaded(final Ad ad) {
        // The ad shown is the one given to the constructor, not the ad argument passed to this
        // callback.
        this.interstitialAd.show();
    }

    @Override
    public final void onAdClicked(final Ad ad) {
    }

    @Override
    public final void onLoggingImpression(final Ad ad) {
    }
}
