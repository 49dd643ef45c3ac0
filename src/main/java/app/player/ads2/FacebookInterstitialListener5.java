/*
 * Shows a Meta Audience Network interstitial once it loads. When the user dismisses it, the
 * listener hands the stored episode, request code and context to the view holder's playEpisode.
 * Dismissal is the only event that leads to playback. Errors, impressions and clicks are ignored,
 * so if loading fails the episode is not played from this listener.
 */
package app.player.ads2;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import model.Episode;

public final class FacebookInterstitialListener5 implements InterstitialAdListener {

    public final EpisodeAdapter2.EpisodeViewHolder parent;
    public final InterstitialAd ad;
    public final Episode item;
    public final int requestCode;
    public final Context context;

    public FacebookInterstitialListener5(EpisodeAdapter2.EpisodeViewHolder parent, InterstitialAd ad, Episode item, int requestCode, Context context){
        this.parent = parent;
        this.ad = ad;
        this.item = item;
        this.requestCode = requestCode;
        this.context = context;
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        parent.playEpisode(item, requestCode, context);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Shows the InterstitialAd stored at construction, not the Ad passed to this callback.
        this.ad.show();
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
