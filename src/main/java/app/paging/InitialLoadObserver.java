/*
 * Retrofit callback for the first movie page request: a successful response hands its results to
 * the paging initial callback together with next key 2.
 */
package app.paging;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import model.MoviePageResponse;
import serie.MediaItem2;
import paging.InitialLoadCallback;
import paging.PageKeyedDataSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class InitialLoadObserver implements Callback<MoviePageResponse> {
    public final PageKeyedDataSource.InitialCallback callback;

    @Override
    public final void onFailure(@NotNull Call<MoviePageResponse> call, @NotNull Throwable throwable) {
    }

    @Override
    public final void onResponse(@NotNull Call<MoviePageResponse> call, @NotNull Response<MoviePageResponse> response) {
        // response.body() is read only after isSuccessful(); an unsuccessful response, like a
        // failed call, passes nothing to the paging callback.
        if (response.isSuccessful()) {
            List<MediaItem2> list = response.body().getResults();
            // The first request always loads page 1
            Integer nextPage = 2;
            callback.onResult(list, nextPage);
        }
    }

    public InitialLoadObserver(InitialLoadCallback initialCallback) {
        callback = initialCallback;
    }
}
