/*
 * Shows a Facebook Audience Network interstitial once it loads. On dismissal, bind is called on
 * the stored MovieListAdapter2 row with the item captured at construction; the other callbacks
 * take no action.
 */
package app.player.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import serie.MediaItem2;

public final class FacebookInterstitialListener2 implements InterstitialAdListener {
    public final MediaItem2 item;

    public final InterstitialAd interstitialAd;

    public final MovieListAdapter2.MovieViewHolder host;

    public FacebookInterstitialListener2(MovieListAdapter2.MovieViewHolder host, InterstitialAd ad, MediaItem2 item) {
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
        // The InterstitialAd held in the field is shown, rather than the Ad argument.
        interstitialAd.show();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        MovieListAdapter2.MovieViewHolder host = this.host;
        // The row is bound with the item after the ad has been dismissed.
        host.bind(item);

    }
}
