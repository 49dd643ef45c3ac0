/*
 * AppLovin MAX interstitial listener tied to one episode row of EpisodeAdapter2. Only the hidden
 * event acts, and every other callback, including load and display failures, is ignored. When the
 * ad closes, the episode, list position and context captured at construction are passed to the
 * row's playEpisode.
 */
package app.player.ads2;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import model.Episode;

public final class AppLovinAdListener implements MaxAdListener {

    public final EpisodeAdapter2.EpisodeViewHolder holder;
    public final Episode episode;
    public final int position;
    public final Context context;

    public AppLovinAdListener(int position, Context context, Episode episode, EpisodeAdapter2.EpisodeViewHolder holder) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        EpisodeAdapter2.EpisodeViewHolder viewHolder = holder;
        viewHolder.playEpisode(episode, position, context);
        // Queues the next load on the adapter's shared interstitial. That field is assigned only
        // in the AppLovin branch of the provider setup in onBindViewHolder.
        viewHolder.adapter.maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }
}
