/*
 * Acts when an AdMob rewarded ad grants its reward. The flag fixed at construction chooses the
 * path: if true, the episode holder picks a playback source for the episode and position; if
 * false, the adapter's static startDownload begins downloading the episode. The reward item passed
 * in is not read.
 */
package app.player.listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import model.Episode;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final SeasonsAdapter.EpisodeHolder clickHandler;
    public final boolean showAd;
    public final Episode item;
    public final int position;

    public RewardEarnedListener(SeasonsAdapter.EpisodeHolder clickHandler, boolean showAd,
                                Episode item, int position) {
        this.clickHandler = clickHandler;
        this.showAd = showAd;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onUserEarnedReward(RewardItem it) {
        SeasonsAdapter.EpisodeHolder handler = this.clickHandler;
        boolean show = this.showAd;
        Episode itemEp = this.item;
        if (show) {
            handler.chooseSource(itemEp, this.position);
        } else {
            SeasonsAdapter.startDownload(handler.owner, itemEp);
        }
    }
}
