/*
 * Handles a cast-member page response for a forward load, passing the results with the key for the
 * page after it.
 */
package app.media.paging;

import androidx.appcompat.app.p_2;

import cast.CastMember;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import paging.PageKeyedDataSource;
import paging.LoadCallback;

public final class NextPageCallback implements Callback<CastMember>
{
    public final PageKeyedDataSource.KeyedCallback callback;
    /**
     * Same params the request was made with; its key must be a non-null Integer.
     */
    public final PageKeyedDataSource.LoadParams params;

    @Override
    public final void onResponse(@NotNull Call<CastMember> call, @NotNull Response<CastMember> response)
    {
        if(response.isSuccessful())
        {
            List<CastMember> results = response.body().getResults();
            // p_2.d is given the current key and 1, and its result becomes the key the source
            // receives on the next loadAfter.
            Integer nextPage = p_2.d((Integer) this.params.key, 1);
            this.callback.onResult(nextPage, results);
        }
    }

    @Override
    public final void onFailure(@NotNull Call<CastMember> call, @NotNull Throwable error)
    {
    }

    public NextPageCallback(LoadCallback callback, PageKeyedDataSource.LoadParams params)
    {
        this.callback = callback;
        this.params = params;
    }
}
