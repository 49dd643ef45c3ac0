/*
 * Shows the series name in a toast on a long click; the holder's adapter supplies the context.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import serie.MediaItem2;

/**
 * Long click on a series card of MediaListAdapter (kind 0): a short toast with the title's
 * name. Returning false leaves the long click unconsumed.
 */
public final class SerieLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final MediaItem2 item;
    public final int kind;

    public SerieLongClickListener(RecyclerView.ViewHolder holder, MediaItem2 item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            default:
                // Every kind takes this branch, so the holder must be a
                // MediaListAdapter.ItemViewHolder.
                MediaListAdapter.ItemViewHolder listHolder = (MediaListAdapter.ItemViewHolder) holder;
                // Concatenating with "" turns a null name into the text "null" instead of
                // throwing.
                Toast.makeText(listHolder.adapter().context, "" + item.getName(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }
}
