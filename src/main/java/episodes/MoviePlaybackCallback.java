/*
 * Holds the episode row that asked for a title's qualities, so the answer can be played through
 * that row.
 */
package episodes;

/**
 * The answer to a title's quality lookup, for the episode row that asked: its holder plays the
 * quality chosen.
 */
public final class MoviePlaybackCallback {
    public final EpisodeAdapter.EpisodeViewHolder holder;

    public MoviePlaybackCallback(EpisodeAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
    }
}
