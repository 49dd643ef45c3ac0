package app.media.paging;

import dt.b_2;
import dt.d_2;
import dt.z_2;

import gt.a_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import responses.MovieResponse;

import serie.MediaItem2;

import z4.x_2;

/**
 * Handles the initial movie page. It logs the total page count, hands the first page on with next
 * key 2, then publishes the count.
 */
public final class MovieTotalPagesCallback implements d_2<MovieResponse>
{
    public final MovieDataSource movieSource;
    public final x_2.b_2 callback;

    @Override
    public final void a(@NotNull b_2<MovieResponse> call, @NotNull z_2<MovieResponse> response)
    {
        if(response.a.q)
        {
            Object[] args = new Object[1];
            MovieResponse body = response.b;
            args[0] = body.getTotalPages();
            a_2.a.f("TOTAL PAGES IS = %s", args);
            List<MediaItem2> movies = body.getMovies();
            // MovieDataSource always loads page 1 first, so the next key is 2.
            Integer nextPage = 2;
            this.callback.a(movies, nextPage);
            // Published as text after the page is handed on, for example 12 becomes "12".
            this.movieSource.pageCountLiveData.postValue(String.valueOf(body.getTotalPages()));
        }
    }

    @Override
    public final void b(@NotNull b_2<MovieResponse> call, @NotNull Throwable error)
    {
    }

    public MovieTotalPagesCallback(MovieDataSource movieSource, z4.z_2 callback)
    {
        this.movieSource = movieSource;
        this.callback = callback;
    }
}
