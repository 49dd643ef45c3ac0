/*
 * Resumes playback after an Appnext ad closes: the episode holder, episode, position and context
 * captured at construction are passed to the holder's playEpisode when onAdClosed fires.
 */
package app.player.ads2;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

import model.Episode;

public final class AdClosedCallback implements OnAdClosed {
    public final EpisodeAdapter.EpisodeViewHolder listener;

    public final Episode source;

    public final int position;

    public final Context context;

    public AdClosedCallback(int position, Context context, Episode source, EpisodeAdapter.EpisodeViewHolder listener) {
        this.listener = listener;
        this.source = source;
        this.position = position;
        this.context = context;
    }

    @Override
    public final void onAdClosed() {
        EpisodeAdapter.EpisodeViewHolder listener = this.listener;
        // Playback waits for this close callback, so the episode starts after the ad has left the
        // screen.
        listener.playEpisode(source, position, context);
    }
}
