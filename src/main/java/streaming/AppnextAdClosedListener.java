/*
 * Starts playback of one show when an Appnext ad closes: onAdClosed hands the show stored at
 * construction to the details activity's playShow, however the ad ended.
 */
package streaming;

import com.appnext.core.callbacks.OnAdClosed;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import serie.MediaItem2;

public final class AppnextAdClosedListener implements OnAdClosed {
    public final StreamingetailsActivity activity;
    public final MediaItem2 show;

    public AppnextAdClosedListener(StreamingetailsActivity activity, MediaItem2 show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onAdClosed() {
        int unused = StreamingetailsActivity.REQUEST_CODE;
        activity.playShow(show);
    }
}
