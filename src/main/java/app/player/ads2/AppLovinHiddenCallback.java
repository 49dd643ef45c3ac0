/*
 * Connects an AppLovin MAX interstitial to an episode row. Only the hidden event acts: it plays
 * the stored episode at the stored position, then loads the adapter's interstitial again. Load,
 * display, click and failure events are ignored, so the episode starts only after an ad has been
 * shown and closed.
 */
package app.player.ads2;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import model.Episode;

public final class AppLovinHiddenCallback implements MaxAdListener {
    public final EpisodeAdapter.EpisodeViewHolder listener;
    public final Episode movie;
    public final int position;
    public final Context context;

    public AppLovinHiddenCallback(int position, Context context, Episode movie, EpisodeAdapter.EpisodeViewHolder listener) {
        this.listener = listener;
        this.movie = movie;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        EpisodeAdapter.EpisodeViewHolder listener = this.listener;
        listener.playEpisode(movie, position, context);
        // The reload runs after playback is requested, so a MAX interstitial that has just been
        // shown is loaded again before the next click.
        listener.adapter.interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {

    }
}
