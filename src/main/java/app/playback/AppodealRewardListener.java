/*
 * Passes the held request to host.onAdCompleted once an Appodeal rewarded video finishes; every
 * other callback is empty, and no new ad is loaded from here.
 */
package app.playback;

import com.appodeal.ads.RewardedVideoCallbacks;

import serie.CastMediaRequest;
import app.playback.AdsManager.AdsManagerCallback;

public final class AppodealRewardListener implements RewardedVideoCallbacks {
    public final AdsManagerCallback host;
    public final CastMediaRequest request;

    public AppodealRewardListener(final AdsManagerCallback host, final CastMediaRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public final void onRewardedVideoClosed(final boolean finished) {
    }

    @Override
    public final void onRewardedVideoFinished(final double amount, final String name) {
        // The reward amount and name are not read; finishing the video alone releases the request.
        this.host.onAdCompleted(this.request);
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }

    @Override
    public final void onRewardedVideoLoaded(final boolean precache) {
    }
}
