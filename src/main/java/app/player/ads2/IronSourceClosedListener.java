/*
 * LevelPlay interstitial listener for one episode row. When the ad is ready, it is shown at once
 * using the interstitial id from the row adapter's config. When it closes, the holder's
 * playEpisode runs with the stored episode, position and context.
 */
package app.player.ads2;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import model.Episode;

public final class IronSourceClosedListener implements LevelPlayInterstitialListener {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Episode episode;
    public final int position;
    public final Context context;

    public IronSourceClosedListener(int position, Context context, Episode episode, EpisodeAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
        this.context = context;
    }

    @Override public void onAdReady(AdInfo info) {
        IronSource.showInterstitial(holder.adapter.adConfig.getConfig().getIronSourceInterstitialId());
    }

    @Override
    public void onAdClosed(AdInfo info) {
        holder.playEpisode(episode, position, context);
    }

    /**
     * A failed load or show, like every event besides ready and closed, does nothing, so
     * playEpisode is reached only through onAdClosed.
     */
    @Override public void onAdLoadFailed(IronSourceError error) {}
    @Override public void onAdOpened(AdInfo info) {}
    @Override public void onAdShowSucceeded(AdInfo info) {}
    @Override public void onAdShowFailed(IronSourceError error, AdInfo info) {}
    @Override public void onAdClicked(AdInfo info) {}
}
