/*
 * Completes the initial movie load. It logs the total page count, delivers page 1's movies with 2
 * as the next key, and posts the total as a string to the source's pageCountLiveData.
 */
package app.media.paging;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.AppLogger;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import responses.MovieResponse;

import serie.MediaItem2;

import paging.PageKeyedDataSource;

public final class MovieTotalPagesCallback implements Callback<MovieResponse>
{
    public final MovieDataSource movieSource;
    public final PageKeyedDataSource.InitialCallback callback;

    @Override
    public final void onResponse(@NotNull Call<MovieResponse> call, @NotNull Response<MovieResponse> response)
    {
        if(response.isSuccessful())
        {
            // The total is wrapped in a one-element array to fill the logger's single %s
            // placeholder.
            Object[] args = new Object[1];
            MovieResponse body = response.body();
            args[0] = body.getTotalPages();
            AppLogger.tree.log("TOTAL PAGES IS = %s", args);
            List<MediaItem2> movies = body.getMovies();
            // loadInitial requested page 1, so the next key is 2.
            Integer nextPage = 2;
            this.callback.onResult(movies, nextPage);
            // postValue may be called from any thread, and LiveData delivers the value to
            // observers on the main thread.
            this.movieSource.pageCountLiveData.postValue(String.valueOf(body.getTotalPages()));
        }
    }

    @Override
    public final void onFailure(@NotNull Call<MovieResponse> call, @NotNull Throwable error)
    {
    }

    public MovieTotalPagesCallback(MovieDataSource movieSource, paging.InitialLoadCallback callback)
    {
        this.movieSource = movieSource;
        this.callback = callback;
    }
}
