package app.media.paging;

import cast.CastMember;

import dt.b_2;
import dt.d_2;
import dt.z_2;

import java.util.List;

import app.ui.listeners.CastQueueUtil;

import org.jetbrains.annotations.NotNull;

import z4.x_2;
import z4.y_2;

/**
 * Hands on a page that comes before the current key, along with the key before it.
 */
public final class PreviousPageCallback implements d_2<CastMember>
{
    public final x_2.d_2 params;
    public final x_2.a_2 callback;

    @Override
    public final void a(@NotNull b_2<CastMember> call, @NotNull z_2<CastMember> response)
    {
        if(response.a.q)
        {
            // params.a must hold a non-null Integer; unboxing a null key throws inside this
            // callback.
            x_2.d_2 params = this.params;
            // The first page has no previous page
            Integer previousPage = ((Integer) params.a).intValue() > 1 ? CastQueueUtil.subtract((Integer) params.a, 1) : null;
            List<CastMember> results = response.b.getResults();
            // Key comes first here, unlike the initial-load call, which takes results then key.
            this.callback.a(previousPage, results);
        }
    }

    @Override
    public final void b(@NotNull b_2<CastMember> call, @NotNull Throwable error)
    {
    }

    public PreviousPageCallback(y_2 callback, x_2.d_2 params)
    {
        this.params = params;
        this.callback = callback;
    }
}
