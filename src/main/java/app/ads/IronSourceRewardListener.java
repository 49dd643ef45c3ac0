package app.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import model.Episode2;

/**
 * Rewarded-video listener that starts the episode download once IronSource reports the reward.
 * Every other event is ignored.
 */
public final class IronSourceRewardListener implements RewardedVideoListener {
    public final DownloadEpisodesAdapter.DownloadActionHandler handler;
    public final Episode2 episode;

    public IronSourceRewardListener(DownloadEpisodesAdapter.DownloadActionHandler downloadActionHandler, Episode2 episode) {
        this.handler = downloadActionHandler;
        this.episode = episode;
    }

    @Override
    public final void onRewardedVideoAdClicked(Placement placement) {
    }

    @Override
    public final void onRewardedVideoAdClosed() {
    }

    @Override
    public final void onRewardedVideoAdEnded() {
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoAdRewarded(Placement placement) {
        // Only the reward event triggers the download. A closed, failed or skipped ad leaves it
        // unstarted.
        this.handler.startDownload(this.episode);
    }

    @Override
    public final void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public final void onRewardedVideoAdStarted() {
    }

    @Override
    public final void onRewardedVideoAvailabilityChanged(boolean z) {
    }
}
