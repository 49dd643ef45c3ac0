/*
 * Retrofit callback for the keyed movie page request made by loadAfter; on success it passes the
 * page's results to the paging callback with a key taken from the request's key.
 */
package app.paging;

import androidx.appcompat.app.p_2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import model.MoviePageResponse;
import serie.MediaItem2;
import paging.LoadCallback;
import paging.PageKeyedDataSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PreviousPageObserver implements Callback<MoviePageResponse> {
    public final PageKeyedDataSource.KeyedCallback callback;
    public final PageKeyedDataSource.LoadParams key;

    @Override
    public final void onFailure(@NotNull Call<MoviePageResponse> call, @NotNull Throwable throwable) {
    }

    @Override
    public final void onResponse(@NotNull Call<MoviePageResponse> call, @NotNull Response<MoviePageResponse> response) {
        if (response.isSuccessful()) {
            List<MediaItem2> list = response.body().getResults();
            // There is no lower-bound check here: any request key, 1 included, goes to p_2.d
            // together with 1.
            Integer nextKey = p_2.d((Integer) key.key, 1);
            // The argument order is the key first, then the list of results.
            callback.onResult(nextKey, list);
        }
    }

    public PreviousPageObserver(LoadCallback loadCallback, PageKeyedDataSource.LoadParams loadParams) {
        callback = loadCallback;
        key = loadParams;
    }
}
