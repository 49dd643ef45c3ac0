package app.media.paging;

import cast.CastMember;

import dt.b_2;
import dt.d_2;
import dt.z_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import z4.x_2;

/**
 * Hands the first page of search results to the initial-load callback.
 */
public final class InitialLoadCallback implements d_2<CastMember>
{
    public final x_2.b_2 callback;

    @Override
    public final void a(@NotNull b_2<CastMember> call, @NotNull z_2<CastMember> response)
    {
        if(response.a.q)
        {
            List<CastMember> results = response.b.getResults();
            // The initial load always asks for page 1, so the next key is fixed at 2.
            Integer nextPage = 2;
            this.callback.a(results, nextPage);
        }
    }

    @Override
    public final void b(@NotNull b_2<CastMember> call, @NotNull Throwable error)
    {
    }

    public InitialLoadCallback(z4.z_2 callback)
    {
        this.callback = callback;
    }
}
