package app.media.paging;

import dt.b_2;
import dt.d_2;
import dt.z_2;

import java.util.List;

import app.ui.listeners.CastQueueUtil;

import org.jetbrains.annotations.NotNull;

import responses.MovieResponse;

import serie.MediaItem2;

import z4.x_2;
import z4.y_2;

/**
 * Hands on a movie page before the current key, along with the key before it.
 */
public final class MoviePreviousPageCallback implements d_2<MovieResponse>
{
    public final x_2.d_2 params;
    public final x_2.a_2 callback;

    @Override
    public final void a(@NotNull b_2<MovieResponse> call, @NotNull z_2<MovieResponse> response)
    {
        if(response.a.q)
        {
            // params.a must hold a non-null Integer; unboxing a null key throws inside this
            // callback.
            x_2.d_2 params = this.params;
            // The first page has no previous page
            Integer previousPage = ((Integer) params.a).intValue() > 1 ? CastQueueUtil.subtract((Integer) params.a, 1) : null;
            List<MediaItem2> movies = response.b.getMovies();
            // Key comes first here, unlike MovieTotalPagesCallback, which passes movies then key.
            this.callback.a(previousPage, movies);
        }
    }

    @Override
    public final void b(@NotNull b_2<MovieResponse> call, @NotNull Throwable error)
    {
    }

    public MoviePreviousPageCallback(y_2 callback, x_2.d_2 params)
    {
        this.params = params;
        this.callback = callback;
    }
}
