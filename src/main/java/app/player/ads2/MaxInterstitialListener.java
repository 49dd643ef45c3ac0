/*
 * Handles AppLovin MAX interstitial events for a PlayerLinksAdapter link row. When the ad is
 * hidden, the outer adapter plays the stored item and then starts loading the next interstitial on
 * its maxInterstitialAd.
 */
package app.player.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import serie.MediaItem2;

public final class MaxInterstitialListener implements MaxAdListener {
    public final PlayerLinksAdapter.LinkViewHolder host;

    public final MediaItem2 item;

    public MaxInterstitialListener(PlayerLinksAdapter.LinkViewHolder host, MediaItem2 item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {


    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        PlayerLinksAdapter.LinkViewHolder host = this.host;
        host.outer.playMovie(item);
        // The reload comes after playMovie, so playback starts without waiting for the next ad
        // request.
        host.outer.maxInterstitialAd.loadAd();


    }

    @Override
    public final void onAdClicked(MaxAd ad) {

    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
