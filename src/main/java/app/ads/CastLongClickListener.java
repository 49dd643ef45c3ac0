/*
 * Shows a cast member's name in a short toast on a long press, using the context of the adapter
 * that owns the row.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import app.ui.adapters.CastAdapter;
import cast.CastMember;

/**
 * A long press on a cast row: the member's name in a short toast. The click itself is left to the
 * row's click listener.
 */
public final class CastLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final CastAdapter.CastViewHolder holder;
    public final CastMember cast;

    public CastLongClickListener(CastAdapter.CastViewHolder holder, CastMember cast, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.cast = cast;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // failing.
        Toast.makeText(holder.outer.context, "" + cast.getName(), Toast.LENGTH_SHORT).show();
        // Returning false leaves the long press unconsumed, so other handling of it can still run.
        return false;
    }
}
