/*
 * Handles a cast-member page response for a backward load, passing the results with the earlier
 * page's key, or null when the current key is 1.
 */
package app.media.paging;

import cast.CastMember;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import app.ui.listeners.CastQueueUtil;

import org.jetbrains.annotations.NotNull;

import paging.PageKeyedDataSource;
import paging.LoadCallback;

public final class PreviousPageCallback implements Callback<CastMember>
{
    /**
     * Params of the request this callback answers; only its key is read.
     */
    public final PageKeyedDataSource.LoadParams params;
    public final PageKeyedDataSource.KeyedCallback callback;

    @Override
    public final void onResponse(@NotNull Call<CastMember> call, @NotNull Response<CastMember> response)
    {
        if(response.isSuccessful())
        {
            // params.key must hold a non-null Integer; unboxing a null key throws inside this
            // callback.
            PageKeyedDataSource.LoadParams params = this.params;
            // The first page has no previous page
            Integer previousPage = ((Integer) params.key).intValue() > 1 ? CastQueueUtil.subtract((Integer) params.key, 1) : null;
            List<CastMember> results = response.body().getResults();
            // Example: with key 2 the earlier key is CastQueueUtil.subtract(2, 1); with key 1 it
            // is null.
            this.callback.onResult(previousPage, results);
        }
    }

    @Override
    public final void onFailure(@NotNull Call<CastMember> call, @NotNull Throwable error)
    {
    }

    public PreviousPageCallback(LoadCallback callback, PageKeyedDataSource.LoadParams params)
    {
        this.params = params;
        this.callback = callback;
    }
}
