/*
 * When the rewarded ad reports an earned reward, calls the episode view holder's playAfterReward
 * with the stored Episode2 and index, without reading the RewardItem's type or amount.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import model.Episode2;

public final class RewardEarnedListener2 implements OnUserEarnedRewardListener {
    public final LatestEpisodesAdapter.EpisodeViewHolder handler;
    public final Episode2 reward;
    public final int index;

    public RewardEarnedListener2(LatestEpisodesAdapter.EpisodeViewHolder rewardAwardHandler, Episode2 reward, int index) {
        this.handler = rewardAwardHandler;
        this.reward = reward;
        this.index = index;
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        this.handler.playAfterReward(this.reward, this.index);
    }
}
