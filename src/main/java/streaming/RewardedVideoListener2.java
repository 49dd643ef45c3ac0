/*
 * Connects Appodeal rewarded-video callbacks to playback of one show. onRewardedVideoFinished
 * passes the stored show to the details activity's playShow and ignores the reward amount and
 * name. Every other callback, the close callback included, does nothing.
 */
package streaming;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import serie.MediaItem2;

public final class RewardedVideoListener2 implements RewardedVideoCallbacks {
    public final StreamingetailsActivity activity;
    public final MediaItem2 show;

    public RewardedVideoListener2(StreamingetailsActivity activity, MediaItem2 show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onRewardedVideoLoaded(boolean precache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoFinished(double amount, String reward) {
        int unused = StreamingetailsActivity.REQUEST_CODE;
        activity.playShow(show);
    }

    /**
     * Closing starts no playback, even when finished is true; only onRewardedVideoFinished does.
     */
    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
