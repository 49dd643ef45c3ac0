/*
 * Keeps a season row's EpisodeHolder so the sheet's in-app row can reach that row and play the
 * picked link through it.
 */
package app.player.episodes;

import app.player.listeners.SeasonsAdapter;

/**
 * The resolved links of an episode of the seasons list, as the player sheet's in-app row reads
 * them (app.ads.ActionClickListener action 8): the row that plays the pick.
 */
public final class EpisodeHolderBinder {
    public final SeasonsAdapter.EpisodeHolder holder;

    public EpisodeHolderBinder(SeasonsAdapter.EpisodeHolder holder) {
        this.holder = holder;
    }
}
