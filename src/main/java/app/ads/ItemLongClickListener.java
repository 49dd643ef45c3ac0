/*
 * Shows a short toast on a long press. actionType 0 shows the item's featured id, and any other
 * value shows its description.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import serie.MediaItem2;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final MediaItem2 item;
    public final int actionType;

    public ItemLongClickListener(RecyclerView.ViewHolder holder, MediaItem2 item, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        int c = actionType;
        MediaItem2 item = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        // actionType also fixes the holder's class: 0 expects a
        // MovieCardBindingBase.ItemViewHolder and any other value a
        // MovieGridAdapter.ItemViewHolder. A mismatched pair throws ClassCastException.
        switch (c) {
            case 0:
                Toast.makeText(((MovieCardBindingBase.ItemViewHolder) holder).outer.context, "" + item.getFeaturedId(), Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(((MovieGridAdapter.ItemViewHolder) holder).outer.context, "" + item.getDescription(), Toast.LENGTH_SHORT).show();
                break;
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
