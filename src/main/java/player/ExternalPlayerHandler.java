/*
 * Wraps only the episode row holder, set once at construction; the click handler reads the row's
 * settings through it when it builds the player request.
 */
package player;

import app.ui.listeners.EpisodeAdapterOwner;

/**
 * Plays an episode row's stored download in an external player (DialogActionClickListener3 kind
 * 2): the row gives the settings the player request takes its headers from.
 */
public final class ExternalPlayerHandler {
    public final EpisodeAdapterOwner.EpisodeHolder holder;

    public ExternalPlayerHandler(EpisodeAdapterOwner.EpisodeHolder holder) {
        this.holder = holder;
    }
}
