/*
 * Drives a Facebook interstitial that gates a search result: it shows the ad the moment loading
 * finishes and runs the deferred action on the row's holder when the user dismisses it. Errors,
 * display, clicks and impressions change nothing, so a failed load never runs the action.
 */
package app.search.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import serie.MediaItem2;

/**
 * Shows the interstitial as soon as it loads; closing it runs the action it unlocked.
 */
public final class FacebookAdListener implements InterstitialAdListener {
    public final MovieListRenderer.MovieListHolder holder;
    public final InterstitialAd interstitialAd;
    public final String action;
    public final MediaItem2 item;

    public FacebookAdListener(MovieListRenderer.MovieListHolder holder, InterstitialAd interstitialAd, String action, MediaItem2 item) {
        this.holder = holder;
        this.interstitialAd = interstitialAd;
        this.action = action;
        this.item = item;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This is the only place the ad is shown, so it appears as soon as it has loaded.
        interstitialAd.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // "0" starts the stream, "1" the download and "2" the trailer; any other value nothing.
        if ("0".equals(action)) {
            holder.startStream(item);
        } else if ("1".equals(action)) {
            holder.startDownload(item);
        } else if ("2".equals(action)) {
            holder.startTrailer(item);
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
