/*
 * Receives the first page of a cast-member search and hands its results to the paging initial
 * callback, with 2 as the key of the following page.
 */
package app.media.paging;

import cast.CastMember;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import paging.PageKeyedDataSource;

public final class InitialLoadCallback implements Callback<CastMember>
{
    public final PageKeyedDataSource.InitialCallback callback;

    @Override
    public final void onResponse(@NotNull Call<CastMember> call, @NotNull Response<CastMember> response)
    {
        if(response.isSuccessful())
        {
            List<CastMember> results = response.body().getResults();
            // Fixed at 2 because PagedSubtitleSource.loadInitial always requests page 1.
            Integer nextPage = 2;
            this.callback.onResult(results, nextPage);
        }
    }

    @Override
    public final void onFailure(@NotNull Call<CastMember> call, @NotNull Throwable error)
    {
    }

    public InitialLoadCallback(paging.InitialLoadCallback callback)
    {
        this.callback = callback;
    }
}
