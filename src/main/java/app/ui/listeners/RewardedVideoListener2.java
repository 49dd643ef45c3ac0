/*
 * Reacts to a finished rewarded video ad for one episode: only onAdRewarded does anything, and
 * every other callback is empty. On reward, the episode is loaded through the holder at its
 * position or started through the holder's outer owner, depending on rewardEnabled.
 */
package app.ui.listeners;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import model.Episode;

public final class RewardedVideoListener2 implements LevelPlayRewardedVideoListener {

    /**
     * Picks the reward path: true loads through the holder with position, false starts via
     * EpisodeAdapterOwner.startEpisode without it.
     */
    public final boolean rewardEnabled;
    public final Episode video;
    public final int position;
    public final EpisodeAdapterOwner.EpisodeHolder owner;

    public RewardedVideoListener2(EpisodeAdapterOwner.EpisodeHolder owner,
                                  boolean rewardEnabled, Episode video, int position) {

        this.owner = owner;
        this.rewardEnabled = rewardEnabled;
        this.video = video;
        this.position = position;
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {

    }

    @Override
    public void onAdUnavailable() {

    }

    @Override
    public void onAdOpened(AdInfo adInfo) {

    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {

    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {

    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {

        if (this.rewardEnabled) {

            this.owner.loadEpisode(this.video, position);
        } else {

            EpisodeAdapterOwner.startEpisode(this.owner.outer, this.video);
        }
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {

    }
}
