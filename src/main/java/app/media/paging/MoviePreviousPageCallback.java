/*
 * Handles a movie-page response for a backward load, passing the movies with the key of the
 * earlier page, or null when the current key is 1.
 */
package app.media.paging;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import app.ui.listeners.CastQueueUtil;

import org.jetbrains.annotations.NotNull;

import responses.MovieResponse;

import serie.MediaItem2;

import paging.PageKeyedDataSource;
import paging.LoadCallback;

public final class MoviePreviousPageCallback implements Callback<MovieResponse>
{
    /**
     * Params of the request this callback answers; only its key is read.
     */
    public final PageKeyedDataSource.LoadParams params;
    public final PageKeyedDataSource.KeyedCallback callback;

    @Override
    public final void onResponse(@NotNull Call<MovieResponse> call, @NotNull Response<MovieResponse> response)
    {
        if(response.isSuccessful())
        {
            // params.key must hold a non-null Integer; unboxing a null key throws inside this
            // callback.
            PageKeyedDataSource.LoadParams params = this.params;
            // The first page has no previous page
            Integer previousPage = ((Integer) params.key).intValue() > 1 ? CastQueueUtil.subtract((Integer) params.key, 1) : null;
            List<MediaItem2> movies = response.body().getMovies();
            // Example: with key 3 the earlier key is CastQueueUtil.subtract(3, 1); with key 1 it
            // is null.
            this.callback.onResult(previousPage, movies);
        }
    }

    @Override
    public final void onFailure(@NotNull Call<MovieResponse> call, @NotNull Throwable error)
    {
    }

    public MoviePreviousPageCallback(LoadCallback callback, PageKeyedDataSource.LoadParams params)
    {
        this.params = params;
        this.callback = callback;
    }
}
