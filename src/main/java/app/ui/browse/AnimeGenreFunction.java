/*
 * Turns a genre id emitted by the player's genre live data into the paged animes of that genre. It
 * hands the player, the ANIMES source and the id to GenreFunction.pager.
 */
package app.ui.browse;

import androidx.arch.core.util.Function;

import app.player.ads.GenreFunction;

import catalog.GenreSource;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player's switchMap function on its genre id for the anime panel: the paged animes of the
 * genre. kind names the call site only.
 */
public final class AnimeGenreFunction implements Function {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public AnimeGenreFunction(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public Object apply(Object genreId) {
        // The input must be a String; any other type fails the cast with a ClassCastException.
        return GenreFunction.pager(player, GenreSource.ANIMES, (String) genreId);
    }
}
