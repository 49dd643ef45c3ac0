/*
 * Follows an AppLovin MAX rewarded ad shown before an episode and acts only when the rewarded
 * video completes. It then goes on to the episode through the holder's rewarded handler or the
 * adapter-level handleEpisode, and reloads the outer adapter's maxAd. All other callbacks do
 * nothing, including the load and display failures and the reward grant.
 */
package app.ui.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import model.Episode;

public final class MaxRewardedListener implements MaxRewardedAdListener {
    public final EpisodeAdapterOwner.EpisodeHolder holder;
    public final boolean rewarded;
    public final Episode episode;
    public final int index;
    
    public MaxRewardedListener(EpisodeAdapterOwner.EpisodeHolder holder, boolean rewarded, Episode episode, int index) {
        this.holder = holder;
        this.rewarded = rewarded;
        this.episode = episode;
        this.index = index;
    }
    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // rewarded, episode and index are fixed at construction; rewarded alone picks the path.
        if(rewarded) {
            holder.handleRewardedEpisode(episode, index);
        } else {
            EpisodeAdapterOwner.handleEpisode(holder.outer, episode);
        }
        // Reload follows both paths; the empty failure callbacks never trigger one.
        holder.outer.maxAd.loadAd();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}
