/*
 * Shows a Facebook Audience Network interstitial as soon as it loads. When the user dismisses it,
 * the captured item is played through MovieListAdapter.playMovie with the stored adapter; clicks,
 * impressions, errors and display events are ignored.
 */
package app.player.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import serie.MediaItem2;

public final class FacebookAdListener implements InterstitialAdListener {
    public final MediaItem2 item;

    public final InterstitialAd interstitialAd;

    public final MovieListAdapter host;

    public FacebookAdListener(MovieListAdapter host, InterstitialAd ad, MediaItem2 item) {
        this.host = host;
        this.interstitialAd = ad;
        this.item = item;
    }

    @Override
    public final void onAdClicked(Ad ad) {

    }

    @Override
    public final void onLoggingImpression(Ad ad) {

    }


    @Override
    public final void onError(Ad ad, AdError adError) {

    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // The ad held in the field is shown, not the Ad passed to this method.
        interstitialAd.show();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        MovieListAdapter host = this.host;
        // Playback follows dismissal, so the movie starts once the ad is gone.
        MovieListAdapter.playMovie(host, item);

    }
}
