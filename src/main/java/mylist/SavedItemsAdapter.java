/*
 * Binds a list of MediaItem2 titles into poster cards. onCreateViewHolder inflates one card
 * layout, and onBindViewHolder fills the card and wires its remove button. Later, remove takes the
 * title out of items in place once SavedItemRemovedObserver reports success.
 */
package mylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

import java.util.List;

import repository.AppRepository;
import app.ui.AppUtils;
import app.ui.callbacks.ActionClickListener2;
import serie.MediaItem2;

/**
 * The titles the user saved to the list. Each card shows the title's poster and name; its remove
 * button takes the title off the list (ActionClickListener2 kind 13), and SavedItemRemovedObserver
 * then drops the card. A null list shows no cards.
 */
public class SavedItemsAdapter extends RecyclerView.Adapter<SavedItemsAdapter.ViewHolder> {
    public final Context context;
    public final AppRepository repository;
    /**
     * Assigned from outside, and nothing here calls notify when it is set, so whoever assigns it
     * must tell the RecyclerView. remove edits it in place, so it must be a mutable list.
     */
    public List<MediaItem2> items;

    public SavedItemsAdapter(Context context, AppRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    /** Drops the card of the title, when it is shown. */
    public void remove(MediaItem2 media) {
        if (items == null) {
            return;
        }
        // indexOf compares by equals and returns the first match, so with duplicates only the
        // first card goes. For example, removing B from [A, B, C] removes position 1, and C moves
        // up to 1.
        int position = items.indexOf(media);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        // Counting null as empty means onBindViewHolder is never asked for a row while items is
        // null.
        return items != null ? items.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_playback_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaItem2 media = items.get(position);
        // Holders are recycled, so media and the click listener are set again on every bind; the
        // new listener replaces the old one, so the button acts on the title now shown.
        holder.media = media;
        AppUtils.loadImage(context, holder.poster, media.getPosterPath());
        holder.title.setText(media.getTitle());
        holder.remove.setVisibility(View.VISIBLE);
        holder.remove.setOnClickListener(new ActionClickListener2(13, holder, media));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /** The adapter of the card. */
        public final SavedItemsAdapter outer;
        public final ImageView poster;
        public final TextView title;
        public final View remove;
        /** The title the card shows now. */
        public MediaItem2 media;

        public ViewHolder(SavedItemsAdapter adapter, View view) {
            super(view);
            this.outer = adapter;
            this.poster = view.findViewById(R.id.poster_image);
            this.title = view.findViewById(R.id.poster_title);
            this.remove = view.findViewById(R.id.poster_remove);
        }
    }
}
