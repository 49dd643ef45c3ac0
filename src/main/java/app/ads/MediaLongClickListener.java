/*
 * Shows a short toast with the item's name on long press; kind decides which view holder type the
 * holder is cast to, to reach the owning adapter's context.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import serie.MediaItem2;

public final class MediaLongClickListener implements View.OnLongClickListener {

    public final RecyclerView.ViewHolder holder;

    public final MediaItem2 item;

    public final int kind;


    public MediaLongClickListener(RecyclerView.ViewHolder holder, MediaItem2 item, int kind) {

        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {


        switch (kind) {

            case 0:
                final MediaGridAdapter.ItemViewHolder itemViewHolder = (MediaGridAdapter.ItemViewHolder) holder;

                // Concatenating with an empty string turns a null name into the text null instead
                // of failing.
                Toast.makeText(itemViewHolder.outer.context, "" + item.getName(), Toast.LENGTH_SHORT).show();

                break;
            // Any kind other than 0 expects a MovieListAdapter holder, or the cast throws.
            default:
                final MovieListAdapter.ItemViewHolder itemViewHolder1 = (MovieListAdapter.ItemViewHolder) holder;

                Toast.makeText(itemViewHolder1.outer.context, "" + item.getName(), Toast.LENGTH_SHORT).show();
        }

        // Returning false leaves the long press unconsumed.
        return false;
    }
}
