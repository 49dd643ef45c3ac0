/*
 * Uses the same row layout as the other lists, but shows each title's getName. Each row's tap goes
 * through DispatchClickListener kind 11 with the holder and the item. The adapter has no removal
 * code of its own: the click code reaches the repository through the holder's outer reference to
 * delete a stream. items is assigned from outside and shows no rows while null.
 */
package lists;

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
import repository.AppRepository;
import serie.MediaItem2;

/**
 * The user's saved streams; a tap asks whether to remove the stream from the list.
 */
public final class StreamListAdapter extends RecyclerView.Adapter<StreamListAdapter.ViewHolder> {
    public final Context context;
    public List<MediaItem2> items;
    /** Where a removed title is deleted. */
    public final AppRepository repository;

    public StreamListAdapter(Context context, AppRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaItem2 item = items.get(position);
        // Shows getName, whereas the user's list shows getTitle.
        holder.title.setText(item.getName());
        AppUtils.loadImage(context, holder.poster, item.getPosterPath());
        // Built anew on every bind, so a recycled row acts on the item it now shows rather than
        // the one it first held.
        holder.itemView.setOnClickListener(new DispatchClickListener(11, holder, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items is assigned.
        return items != null ? items.size() : 0;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int flags = 0;
        /**
         * Lets the click code, which receives only the holder, reach this adapter and its
         * repository.
         */
        public final StreamListAdapter outer = StreamListAdapter.this;
        public final ImageView poster;
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            this.poster = itemView.findViewById(R.id.item_poster);
            this.title = itemView.findViewById(R.id.item_title);
        }
    }
}
