/*
 * Waits for the Appnext rewarded video to close, then runs the unlocked action on the row's holder
 * with the stored item. The action runs whenever the video closes, because no completion or reward
 * event is checked here. For "1", startDownload opens the details screen.
 */
package app.search.ui;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.callbacks.OnAdClosed;

import serie.MediaItem2;

/**
 * Runs the action the rewarded video unlocked once it closes: "0" the stream, "1" the download,
 * "2" the trailer.
 */
public final class AppnextClosedListener implements OnAdClosed {
    public final MovieListRenderer.MovieListHolder holder;
    public final RewardedVideo rewardedVideo;
    public final String action;
    public final MediaItem2 item;

    public AppnextClosedListener(MovieListRenderer.MovieListHolder holder, RewardedVideo rewardedVideo, String action, MediaItem2 item) {
        this.holder = holder;
        this.rewardedVideo = rewardedVideo;
        this.action = action;
        this.item = item;
    }

    @Override
    public void onAdClosed() {
        // "0" starts the stream, "1" the download and "2" the trailer; any other value nothing.
        if ("0".equals(action)) {
            holder.startStream(item);
        } else if ("1".equals(action)) {
            holder.startDownload(item);
        } else if ("2".equals(action)) {
            holder.startTrailer(item);
        }
    }
}
