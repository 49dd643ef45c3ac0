/*
 * Links rewarded-video events from the IronSource SDK to episode playback. The listener stores the
 * activity and episode it was built with, and the rewarded event is the one callback that acts,
 * asking the activity to play that episode. Opening, closing, clicks, show failures and
 * availability changes do nothing here.
 */
package app.player.listeners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;
import model.Episode2;

public final class IronSourceRewardListener2 implements RewardedVideoListener {
    public final EpisodeDetailsActivity activity;
    public final Episode2 data;

    public IronSourceRewardListener2(final EpisodeDetailsActivity episodeDetailsActivity2, final Episode2 episode1) {
        this.activity = episodeDetailsActivity2;
        this.data = episode1;
    }

    @Override
    public final void onRewardedVideoAdClicked(Placement placement) {
    }

    @Override
    public final void onRewardedVideoAdClosed(){

    }

    @Override
    public final void onRewardedVideoAdEnded() {
    }

    @Override
    public final void onRewardedVideoAdOpened() {

    }

    /**
     * Playback is tied to the reward event and not to close or end, so an ad that never grants a
     * reward never starts the episode.
     */
    @Override
    public final void onRewardedVideoAdRewarded(Placement placement) {
        int flag =  EpisodeDetailsActivity.rewardFlag;
        activity.playEpisode(data);
    }

    @Override
    public final void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public final void onRewardedVideoAdStarted() {
    }

    @Override
    public final void onRewardedVideoAvailabilityChanged(boolean available) {

    }
}
