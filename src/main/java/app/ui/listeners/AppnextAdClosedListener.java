/*
 * When an Appnext ad closes, goes on to the episode captured at construction: through the holder's
 * rewarded handler with its index, or the static handleEpisode on the holder's outer adapter.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdClosed;

import model.Episode;

public final class AppnextAdClosedListener implements OnAdClosed {
    public final EpisodeAdapterOwner.EpisodeHolder holder;
    public final boolean rewarded;
    public final Episode episode;
    public final int index;
    
    public AppnextAdClosedListener(EpisodeAdapterOwner.EpisodeHolder holder, boolean rewarded, Episode episode, int index) {
        this.holder = holder;
        this.rewarded = rewarded;
        this.episode = episode;
        this.index = index;
    }
    @Override
    public void onAdClosed() {
        if (rewarded) {
            holder.handleRewardedEpisode(episode, index);
        } else {
            EpisodeAdapterOwner.handleEpisode(holder.outer, episode);
        }
    }
}
