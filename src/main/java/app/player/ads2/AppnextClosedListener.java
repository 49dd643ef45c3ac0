/*
 * Appnext ad-closed callback that resumes the episode flow. Once the ad is dismissed, it passes
 * the stored episode, row position and context to the row holder's playEpisode, so playback starts
 * only after the ad closes.
 */
package app.player.ads2;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

import model.Episode;

public final class AppnextClosedListener implements OnAdClosed {
    public final EpisodeAdapter.EpisodeViewHolder callback;
    public final Episode episode;
    public final int position;
    public final Context context;

    public AppnextClosedListener(int position, Context context, Episode episode, EpisodeAdapter.EpisodeViewHolder callback) {
        this.callback = callback;
        this.episode = episode;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        callback.playEpisode(episode, position, context);
    }
}
