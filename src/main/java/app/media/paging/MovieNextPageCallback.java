/*
 * Handles a movie-page response for a forward load, passing that page's movies together with the
 * key for the page after it.
 */
package app.media.paging;

import androidx.appcompat.app.p_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import responses.MovieResponse;

import serie.MediaItem2;

import paging.PageKeyedDataSource;
import paging.LoadCallback;

public final class MovieNextPageCallback implements Callback<MovieResponse>
{
    public final PageKeyedDataSource.KeyedCallback callback;
    /**
     * Same params the request was made with; its key must be a non-null Integer.
     */
    public final PageKeyedDataSource.LoadParams params;

    @Override
    public final void onResponse(@NotNull Call<MovieResponse> call, @NotNull Response<MovieResponse> response)
    {
        if(response.isSuccessful())
        {
            List<MediaItem2> movies = response.body().getMovies();
            // p_2.d is given the current key and 1, and its result is handed back as the key for
            // the next forward load.
            Integer nextPage = p_2.d((Integer) this.params.key, 1);
            // The key comes first here, while the initial callback takes the list first and the
            // key second.
            this.callback.onResult(nextPage, movies);
        }
    }

    @Override
    public final void onFailure(@NotNull Call<MovieResponse> call, @NotNull Throwable error)
    {
    }

    public MovieNextPageCallback(LoadCallback callback, PageKeyedDataSource.LoadParams params)
    {
        this.callback = callback;
        this.params = params;
    }
}
