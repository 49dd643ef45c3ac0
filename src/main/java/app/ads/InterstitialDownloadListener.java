/*
 * Shows a Facebook interstitial as soon as it loads, then plays an episode once the user dismisses
 * it. The ad is kept in a field because the callbacks only receive the generic Ad. onError does
 * nothing, so a failed load never reaches the owner's playEpisode.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import model.Episode2;

public final class InterstitialDownloadListener implements InterstitialAdListener {
    public final InterstitialAd ad;
    public final LatestEpisodesAdapter.EpisodeViewHolder owner;
    public final Episode2 item;
    public final int position;

    public InterstitialDownloadListener(LatestEpisodesAdapter.EpisodeViewHolder owner, InterstitialAd ad, Episode2 item, int position) {
        this.owner = owner;
        this.ad = ad;
        this.item = item;
        this.position = position;
    }


    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad held in the field; the Ad parameter is not used.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Playback waits for dismissal, so the episode starts only after the interstitial has been
        // closed.
        owner.playEpisode(item, position);
    }
}
