/*
 * Hands the held request to host.onAdCompleted when an IronSource rewarded video grants its
 * reward. Opening, closing, ending and show failures do nothing, so closing without a reward does
 * not start playback, and no new ad is loaded from here.
 */
package app.playback;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import serie.CastMediaRequest;
import app.playback.AdsManager.AdsManagerCallback;

public final class IronSourceRewardListener implements RewardedVideoListener {
    public final AdsManagerCallback host;
    public final CastMediaRequest request;

    public IronSourceRewardListener(final AdsManagerCallback host, final CastMediaRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public final void onRewardedVideoAvailabilityChanged(final boolean available) {
    }

    @Override
    public final void onRewardedVideoAdStarted() {
    }

    @Override
    public final void onRewardedVideoAdEnded() {
    }

    @Override
    public final void onRewardedVideoAdRewarded(final Placement placement) {
        // Tied to the reward, not to closing, so the request proceeds only once the placement's
        // reward is granted.
        this.host.onAdCompleted(this.request);
    }

    @Override
    public final void onRewardedVideoAdShowFailed(final IronSourceError error) {
    }

    @Override
    public final void onRewardedVideoAdClicked(final Placement placement) {
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoAdClosed() {
    }
}
