package app.media.paging;

import androidx.appcompat.app.p_2;

import dt.b_2;
import dt.d_2;
import dt.z_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import responses.MovieResponse;

import serie.MediaItem2;

import z4.x_2;
import z4.y_2;

/**
 * Hands on a movie page after the current key, along with the key that follows it.
 */
public final class MovieNextPageCallback implements d_2<MovieResponse>
{
    public final x_2.a_2 callback;
    /**
     * Same params the request was made with; its key a must be a non-null Integer.
     */
    public final x_2.d_2 params;

    @Override
    public final void a(@NotNull b_2<MovieResponse> call, @NotNull z_2<MovieResponse> response)
    {
        if(response.a.q)
        {
            List<MediaItem2> movies = response.b.getMovies();
            // Derived from the key this page was requested under.
            Integer nextPage = p_2.d((Integer) this.params.a, 1);
            this.callback.a(nextPage, movies);
        }
    }

    @Override
    public final void b(@NotNull b_2<MovieResponse> call, @NotNull Throwable error)
    {
    }

    public MovieNextPageCallback(y_2 callback, x_2.d_2 params)
    {
        this.callback = callback;
        this.params = params;
    }
}
