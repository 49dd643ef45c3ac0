/*
 * Bridges an ironSource LevelPlay rewarded video to playback of one show. The listener holds the
 * details activity and the show. Only onAdRewarded acts, passing the show to the activity's
 * playShow. The availability, open, failure, click and close callbacks are empty, so playback
 * depends on the reward being granted, not on the ad being dismissed.
 */
package streaming;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import serie.MediaItem2;

public final class LevelPlayRewardListener implements LevelPlayRewardedVideoListener {
    public final StreamingetailsActivity activity;
    public final MediaItem2 show;

    public LevelPlayRewardListener(StreamingetailsActivity activity, MediaItem2 show) {
        this.activity = activity;
        this.show = show;
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
    public void onAdAvailable(AdInfo adInfo) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
    public void onAdUnavailable() {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
    public void onAdOpened(AdInfo adInfo) {
    }

    /**
     * When the ad fails to show, no playback starts and nothing is retried here.
     */
    @Override // com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    /**
     * This is the only path in this listener that leads to playShow.
     */
    @Override // com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        int unused = StreamingetailsActivity.REQUEST_CODE;
        activity.playShow(show);
    }

    /**
     * Closing the ad starts nothing by itself; a user who closes it before the reward gets no
     * playback from this listener.
     */
    @Override // com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
    public void onAdClosed(AdInfo adInfo) {
    }
}
