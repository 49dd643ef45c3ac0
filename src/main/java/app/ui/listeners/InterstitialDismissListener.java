/*
 * Shows an interstitial ad as soon as it loads and continues to an episode once the ad is
 * dismissed. showOnDismiss picks the path: the holder's onItemSelected with the item and position,
 * or EpisodeAdapterOwner.openItem on the holder's outer object.
 */
package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import model.Episode;

public final class InterstitialDismissListener implements InterstitialAdListener {
    public final InterstitialAd interstitialAd;
    public final Episode item;
    public final EpisodeAdapterOwner.EpisodeHolder owner;
    public final int position;
    public final boolean showOnDismiss;

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        if (showOnDismiss) {
            owner.onItemSelected(item, position);
        } else {
            EpisodeAdapterOwner.openItem(owner.outer, item);
        }
    }

    public InterstitialDismissListener(EpisodeAdapterOwner.EpisodeHolder owner, InterstitialAd interstitialAd, boolean showOnDismiss, Episode item, int position) {
        this.owner = owner;
        this.interstitialAd = interstitialAd;
        this.showOnDismiss = showOnDismiss;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.interstitialAd.show();
    }

    @Override
    public final void onAdClicked(Ad ad) {}
    @Override
    public final void onLoggingImpression(Ad ad) {}
    /**
     * A load error lands here and does nothing, so neither path runs and the item is not selected
     * or opened.
     */
    @Override
    public final void onError(Ad ad, AdError adError) {}
    @Override
    public final void onInterstitialDisplayed(Ad ad) {}
}
