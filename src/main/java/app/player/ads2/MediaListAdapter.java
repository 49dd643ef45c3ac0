package app.player.ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.ItemSourceBinding;
import download.PlaybackRequest;
import content.ContentState;
import prefs.SessionManager;

/**
 * Adapter class for managing media items in a list view.
 * It handles displaying media items and their associated actions.
 */
public final class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.MediaViewHolder> {

    /**
     * These fields are public and set by the creator, not by a constructor.
     */
    public SessionManager sessionManager;
    /**
     * Holds the latest request built when a source is chosen. Each new selection overwrites it.
     */
    public PlaybackRequest playbackInfo;
    /**
     * A null list counts as empty. Entries are read by adapter position when binding.
     */
    public List<ContentState> items;
    public Context context;
    public AdListenerMarker mainPlayer;

    /**
     * Returns the total number of items in the list
     */
    @Override
    public int getItemCount() {
        // Returns zero instead of throwing when items is null.
        return items != null ? items.size() : 0;
    }

    /**
     * Binds data to the ViewHolder at the specified position
     */
    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        // Get the current media item
        final ContentState media = holder.owner.items.get(position);

        // Set the title text for the media item
        holder.binding.label.setText(media.getServer());

        // Set click listener for the media item
        holder.binding.label.setOnClickListener(new com.ironsource.sdk.k.i(14,holder,media));
    }

    /**
     * RecyclerView item view holder.
     */
    public final class MediaViewHolder extends RecyclerView.ViewHolder {

        /**
         * Single view type; the value is a constant 0.
         */
        public static final int ITEM_TYPE = 0;

        // Binding object for the item view
        public final ItemSourceBinding binding;
        // Adapter that created this holder
        public final MediaListAdapter owner = MediaListAdapter.this;

        /**
         * The binding's root becomes the item view.
         */
        public MediaViewHolder(ItemSourceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Creates and returns a new ViewHolder instance for the adapter
     */
    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflate the item layout using view binding
        ItemSourceBinding itemBinding = ItemSourceBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

        // Create and return the ViewHolder
        return new MediaViewHolder(itemBinding);
    }



}
