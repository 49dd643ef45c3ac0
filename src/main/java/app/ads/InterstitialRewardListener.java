/*
 * Shows a Facebook interstitial as soon as it loads, then starts playback through the
 * PlaybackActionHandler once the user dismisses it. contentType picks the call: "serie" calls
 * playSerie with the episode and its position, and any other value calls playMedia with the
 * episode alone. Errors and the other ad events are ignored, so nothing plays unless the ad is
 * both shown and dismissed.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import model.Episode2;

public final class InterstitialRewardListener implements InterstitialAdListener {
    public final InterstitialAd ad;
    public final PlaybackActions.PlaybackActionHandler dialogContext;
    public final String contentType;
    public final Episode2 episode;
    public final int position;

    public InterstitialRewardListener(PlaybackActions.PlaybackActionHandler dialogContext, InterstitialAd ad, String contentType, Episode2 episode, int position) {
        this.dialogContext = dialogContext;
        this.ad = ad;
        this.contentType = contentType;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The match is exact and case-sensitive, and a null contentType throws a
        // NullPointerException here.
        if (contentType.equals("serie")) {
            dialogContext.playSerie(episode, position);
        } else {
            dialogContext.playMedia(episode);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Uses the stored ad rather than the callback argument.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
