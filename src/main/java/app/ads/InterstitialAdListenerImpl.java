/*
 * Facebook interstitial listener that shows the ad as soon as it loads and, once the user
 * dismisses it, hands the stored episode back to the download action handler through proceedWith.
 * Clicks, impressions, display and errors are ignored, so dismissal is the only event that
 * continues the flow.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import model.Episode2;

/**
 * Shows the interstitial once loaded and continues with the pending item after it is dismissed.
 */
public final class InterstitialAdListenerImpl implements InterstitialAdListener {
    public final DownloadActions.DownloadActionHandler holder;

    public final InterstitialAd interstitialAd;

    /**
     * The episode handed to proceedWith after dismissal.
     */
    public final Episode2 callback;

    @Override
    public final void onAdLoaded(Ad it) {
        interstitialAd.show();
    }

    @Override public final void onAdClicked(Ad ad) { }
    @Override public final void onLoggingImpression(Ad ad) { }
    @Override public final void onInterstitialDisplayed(Ad ad) { }
    @Override public final void onError(Ad ad, AdError error) { }

    @Override
    public final void onInterstitialDismissed(Ad it) {
        holder.proceedWith(callback);
    }

    public InterstitialAdListenerImpl(DownloadActions.DownloadActionHandler holder, InterstitialAd interstitialAd, Episode2 callback) {
        this.holder = holder;
        this.interstitialAd = interstitialAd;
        this.callback = callback;
    }
}
