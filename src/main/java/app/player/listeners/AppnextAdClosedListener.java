/*
 * Runs the follow-up action once an ad closes, using the episode holder, episode, position and
 * flag given to the constructor; onAdClosed chooses between the holder's source chooser and the
 * adapter's static download start.
 */
package app.player.listeners;

import com.appnext.core.callbacks.OnAdClosed;
import model.Episode;

public final class AppnextAdClosedListener implements OnAdClosed {
    public final SeasonsAdapter.EpisodeHolder adapter;
    public final boolean download;
    public final Episode item;
    public final int position;

    @Override
    public final void onAdClosed() {
        final SeasonsAdapter.EpisodeHolder episodeHolder = adapter;
        final boolean isDownload =  download;
        final Episode item =  this.item;
        // A true flag sends the item and its position to chooseSource; false passes the holder's
        // adapter and the item to the static startDownload.
        if (isDownload) {
            episodeHolder.chooseSource(item, position);
        } else {
            SeasonsAdapter.startDownload(episodeHolder.adapter, item);
        }
    }

    public AppnextAdClosedListener(final SeasonsAdapter.EpisodeHolder episodeHolder, final boolean isDownload, final Episode item, final int position) {
        this.adapter = episodeHolder;
        this.download = isDownload;
        this.item = item;
        this.position = position;
    }
}
