/*
 * Acts once the user earns a reward from a rewarded ad. The shouldPlay flag set at construction
 * decides the outcome: the episode either plays at its row position or is downloaded through the
 * holder's outer EpisodeAdapterOwner.
 */
package app.ui.listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import model.Episode;

public final class RewardCallback implements OnUserEarnedRewardListener {
    public final boolean shouldPlay;
    public final Episode episode;
    public final int position;
    public final EpisodeAdapterOwner.EpisodeHolder holder;

    public RewardCallback(EpisodeAdapterOwner.EpisodeHolder holder, boolean shouldPlay, Episode episode, int position) {
        this.holder = holder;
        this.shouldPlay = shouldPlay;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        EpisodeAdapterOwner.EpisodeHolder holder = this.holder;
        boolean play = this.shouldPlay;
        Episode episode = this.episode;
        // The RewardItem is never read; only the flag chooses between playing and downloading.
        if (play) {
            holder.playEpisode(episode, position);
        } else EpisodeAdapterOwner.downloadEpisode(holder.outer, episode);
    }
}
