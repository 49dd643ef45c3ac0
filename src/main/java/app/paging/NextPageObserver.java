/*
 * Retrofit callback for a keyed movie page request. It keeps the request's LoadParams so that,
 * when the response arrives, it can derive the adjacent key and pass it with the page's results to
 * the paging callback.
 */
package app.paging;

import app.ui.listeners.CastQueueUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import model.MoviePageResponse;
import serie.MediaItem2;
import paging.LoadCallback;
import paging.PageKeyedDataSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NextPageObserver implements Callback<MoviePageResponse> {
    public final PageKeyedDataSource.KeyedCallback callback;
    public final PageKeyedDataSource.LoadParams key;

    @Override
    public final void onFailure(@NotNull Call<MoviePageResponse> call, @NotNull Throwable throwable) {
    }

    @Override
    public final void onResponse(@NotNull Call<MoviePageResponse> call, @NotNull Response<MoviePageResponse> response) {
        if (response.isSuccessful()) {
            PageKeyedDataSource.LoadParams loadParams = this.key;
            // No page exists before page 1
            Integer prevKey = ((Integer) loadParams.key).intValue() > 1 ? CastQueueUtil.decrement((Integer) loadParams.key, 1) : null;
            List<MediaItem2> list = response.body().getResults();
            // The key goes first, then the results; unsuccessful responses never reach this call.
            callback.onResult(prevKey, list);
        }
    }

    public NextPageObserver(LoadCallback loadCallback, PageKeyedDataSource.LoadParams loadParams) {
        key = loadParams;
        callback = loadCallback;
    }
}
