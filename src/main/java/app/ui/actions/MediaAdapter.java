/*
 * Binds a list of MediaItem2 titles into item_media_row rows, each showing the title text and a
 * poster loaded through AppUtils.loadImage. Taps go to DispatchClickListener kind 1 with the
 * holder and the item, and that listener picks what opens. The caller assigns items directly and
 * nothing here sends a notify call. The list must therefore be set before the adapter is attached,
 * or be followed by a notify call.
 */
package app.ui.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

import java.util.List;

import app.ui.AppUtils;
import app.ui.listeners.DispatchClickListener;
import serie.MediaItem2;

/**
 * A row list of titles of any type; a tap opens the details screen of the title's type.
 */
public final class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ItemViewHolder> {
    public final Context context;
    /**
     * Null until the caller assigns it; getItemCount then reports zero, so onBindViewHolder never
     * reads a null list.
     */
    public List<MediaItem2> items;

    public MediaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MediaItem2 item = items.get(position);
        holder.title.setText(item.getTitle());
        AppUtils.loadImage(context, holder.poster, item.getPosterPath());
        // A new listener on every bind, so a recycled row always carries the item it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener(new DispatchClickListener(1, holder, item));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int flags = 0;
        public final MediaAdapter outer = MediaAdapter.this;
        public final ImageView poster;
        public final TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.poster = itemView.findViewById(R.id.item_poster);
            this.title = itemView.findViewById(R.id.item_title);
        }
    }
}
