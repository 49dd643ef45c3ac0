package app.media.paging;

import androidx.appcompat.app.p_2;

import cast.CastMember;

import dt.b_2;
import dt.d_2;
import dt.z_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import z4.x_2;
import z4.y_2;

/**
 * Hands on a page after the current key, along with the key that follows it.
 */
public final class NextPageCallback implements d_2<CastMember>
{
    public final x_2.a_2 callback;
    /**
     * Same params the request was made with; its key a must be a non-null Integer.
     */
    public final x_2.d_2 params;

    @Override
    public final void a(@NotNull b_2<CastMember> call, @NotNull z_2<CastMember> response)
    {
        if(response.a.q)
        {
            List<CastMember> results = response.b.getResults();
            // Derived from the key this page was requested under.
            Integer nextPage = p_2.d((Integer) this.params.a, 1);
            this.callback.a(nextPage, results);
        }
    }

    @Override
    public final void b(@NotNull b_2<CastMember> call, @NotNull Throwable error)
    {
    }

    public NextPageCallback(y_2 callback, x_2.d_2 params)
    {
        this.callback = callback;
        this.params = params;
    }
}
