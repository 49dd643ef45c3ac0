/*
 * Plays a search result, opens its details or starts its trailer when IronSource reports the
 * reward for its rewarded video; the action key and item are fixed at construction. Only the
 * rewarded event acts. A video that is opened, started, ended or closed without a reward, or that
 * fails to show, leaves the title locked.
 */
package app.search.ui;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import serie.MediaItem2;

/**
 * Runs the unlocked action when the IronSource video grants its reward; the other events change
 * nothing.
 */
public final class IronSourceRewardListener implements RewardedVideoListener {
    public final MediaItem2 item;
    public final MovieListRenderer.MovieListHolder holder;
    public final String action;

    public IronSourceRewardListener(MediaItem2 item, MovieListRenderer.MovieListHolder holder, String action) {
        this.item = item;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // "0" starts the stream, "1" the download and "2" the trailer; any other value nothing.
        if ("0".equals(action)) {
            holder.startStream(item);
        } else if ("1".equals(action)) {
            holder.startDownload(item);
        } else if ("2".equals(action)) {
            holder.startTrailer(item);
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    /**
     * A show failure runs nothing; the holder is not told and no message appears.
     */
    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
