/*
 * Feeds a RecyclerView grid of titles from a paged list: load submits the list, rows are inflated
 * with the stored context, and binding fills in each loaded title's poster and name and attaches
 * its tap and long-press handlers. Row identity for diffing is the title's id. Every item must be
 * a MediaItem2, because both the diff callback and onBindViewHolder cast to it.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.zalmerix.R;

import app.ui.AppUtils;
import app.ui.callbacks.ActionClickListener2;
import pagedlist.ItemPagingAdapter;
import serie.MediaItem2;

/**
 * The poster grid of a list of titles (a genre's movies, a network's titles): each row shows the
 * poster and the title; a tap opens the title's details screen, a long press shows its name. The
 * rows come a page at a time from the paged list handed to load.
 */
public final class ImageLoader extends ItemPagingAdapter {

    /** Two titles are the same row when their ids are; contents compare with equals. */
    public static final DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Item equality decides whether an already-shown row is rebound when a new list is
            // submitted.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Ids are compared by their string forms whatever their type, so ids 12 and 12 give
            // "12" and "12" and match; an item that is not a MediaItem2 throws ClassCastException
            // here.
            return String.valueOf(((MediaItem2) oldItem).getId()).equals(String.valueOf(((MediaItem2) newItem).getId()));
        }
    };

    /**
     * Used both to inflate rows and to load posters, so it must stay valid for as long as the grid
     * is shown.
     */
    public final Context context;

    /** mode is the grid mode of the caller's screen; the rows look the same in every mode. */
    public ImageLoader(Context context, int mode) {
        // The diff callback is passed up so the paging base can work out which rows changed
        // between submitted lists.
        super(DIFF_CALLBACK);
        this.context = context;
    }

    /** Shows the titles of the paged list (a PagedList of MediaItem2), replacing the rows before. */
    @SuppressWarnings("unchecked")
    public void load(PagedList items) {
        // The cast through Object only makes the raw list compile as PagedList<Object>; no element
        // is checked here, so a wrong element type shows up later as a ClassCastException in
        // binding.
        submitList((PagedList<Object>) (Object) items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false lets the RecyclerView add the row itself
        // while the row keeps the grid's layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_playback_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder row = (ViewHolder) holder;
        // getItem returns null for a position whose page is still loading, which the check below
        // handles.
        MediaItem2 media = (MediaItem2) getItem(position);
        // A row whose page has not loaded yet stays empty until it arrives.
        if (media == null) {
            return;
        }
        AppUtils.loadImage(context, row.poster, media.getPosterPath());
        row.title.setText(media.getTitle());
        // Listeners are set on every bind because holders are recycled; this way a tap always
        // refers to the title now shown, not the one the row last held.
        row.itemView.setOnClickListener(new ActionClickListener2(4, this, media));
        row.itemView.setOnLongClickListener(new ToastLongClickListener(this, media, 0));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView title;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder, so binding does no findViewById calls.
            this.poster = view.findViewById(R.id.poster_image);
            this.title = view.findViewById(R.id.poster_title);
        }
    }
}
