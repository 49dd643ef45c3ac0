/*
 * Starts a stream for a media item once a rewarded video reports that it has finished. Only the
 * finished callback acts, by calling the activity's startStream with the source and item kept from
 * construction. Loading, failure, shown, close, expiry and click callbacks are all left empty.
 */
package app.ui.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import serie.CastMediaRequest;
import serie.MediaItem2;

public final class RewardedVideoFinishListener implements RewardedVideoCallbacks {
    public final AnimeDetailsActivity activity;
    public final CastMediaRequest source;
    public final MediaItem2 item;



    public RewardedVideoFinishListener(CastMediaRequest source, MediaItem2 item,AnimeDetailsActivity activity) {
        this.activity = activity;
        this.source = source;
        this.item = item;

    }

    public void onRewardedVideoLoaded(boolean bl) {
    }

    public void onRewardedVideoFailedToLoad() {
    }

    public void onRewardedVideoShown() {
    }

    public void onRewardedVideoShowFailed() {
    }

    public void onRewardedVideoFinished(double d, String string) {
        int unused = AnimeDetailsActivity.flags;
        this.activity.startStream(this.source, this.item);
    }

    public void onRewardedVideoClosed(boolean bl) {
    }

    public void onRewardedVideoExpired() {
    }

    public void onRewardedVideoClicked() {
    }
}
