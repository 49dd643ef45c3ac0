/*
 * Holds one EpisodeHolder, set once in the constructor, so a later callback such as
 * StreamLinkCallback can reach that row.
 */
package streams;

import app.ui.listeners.EpisodeAdapterOwner;

/**
 * The streams loaded for an episode row, as the player sheet's rows read them through
 * StreamLinkCallback: the row they were loaded for.
 */
public final class EpisodesObserver {
    public final EpisodeAdapterOwner.EpisodeHolder outer;

    public EpisodesObserver(EpisodeAdapterOwner.EpisodeHolder outer) {
        this.outer = outer;
    }
}
