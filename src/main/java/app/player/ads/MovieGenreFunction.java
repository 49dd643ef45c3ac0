/*
 * Maps a genre id string to a pager of that genre's movies by handing it to GenreFunction.pager
 * with the MOVIES source, so page size and id parsing match the channel and series panels.
 */
package app.player.ads;

import androidx.arch.core.util.Function;

import catalog.GenreSource;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player's switchMap function on its genre id for the movie panel: the paged movies of the
 * genre. kind names the call site only.
 */
public final class MovieGenreFunction implements Function {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public MovieGenreFunction(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public Object apply(Object genreId) {
        return GenreFunction.pager(player, GenreSource.MOVIES, (String) genreId);
    }
}
