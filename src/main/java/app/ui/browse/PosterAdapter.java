/*
 * Holds either a PagedList or a plain list in items and draws each entry as a poster tile.
 * submitItems moves the page callback from the old list to the new one, so later page loads of a
 * paged list reach the grid as range notifications. setNetworks feeds a network's list through the
 * same path. Binding asks a paged list to load around the bound position, and a slot not yet
 * loaded shows a placeholder with no click. openDetails picks the activity from the item's type
 * string.
 */
package app.ui.browse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import java.util.List;

import networkdata.NetworkList;
import serie.MediaItem2;

/**
 * The poster grid of the browse screens: a title's poster and name a tile, a tap opens the
 * title's details screen. The titles are a paged list of a genre or sort order (loading its pages
 * as the grid reaches them) or the titles of a network.
 */
public final class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.PosterViewHolder> {
    public final Context context;
    /**
     * Changed only through submitItems, so the page callback follows it. It is null until the
     * first submit, and getItemCount then gives zero.
     */
    public List<MediaItem2> items;

    /** Rows of a paged list change as its pages arrive. */
    public final PagedList.Callback pageCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count);
        }

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }
    };

    public PosterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows these titles in place of the current ones.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void submitItems(List items) {
        // Unhooks the old paged list first, so its late page loads no longer notify rows that now
        // belong to another list.
        if (this.items instanceof PagedList) {
            ((PagedList) this.items).removeWeakCallback(pageCallback);
        }
        this.items = items;
        if (items instanceof PagedList) {
            ((PagedList) items).addWeakCallback(null, pageCallback);
        }
        notifyDataSetChanged();
    }

    /**
     * Shows the titles of a network.
     */
    public void setNetworks(NetworkList networks) {
        // The network's data is a plain list, so it gets no page callback and no loadAround, and
        // shows exactly what it holds.
        submitItems(networks.getData());
    }

    /**
     * The title of a tile, null while a paged list has not loaded it; binding a tile of a paged
     * list loads the pages around it.
     */
    public MediaItem2 getItem(int position) {
        // Tells the paged list which position is being shown, so it fetches the pages near it as
        // the grid scrolls there.
        if (items instanceof PagedList) {
            ((PagedList) items).loadAround(position);
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public PosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PosterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(PosterViewHolder holder, int position) {
        MediaItem2 item = getItem(position);
        // Null marks a paged-list slot not yet loaded. The listener is cleared so that a recycled
        // tile does not open the title it showed before.
        if (item == null) {
            holder.title.setText("");
            holder.poster.setImageResource(R.drawable.discover_placeholder);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Falls back to the name, so an item without a title still gets a label.
        holder.title.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        com.bumptech.glide.Glide.with(context).asDrawable().load(item.getPosterPath()).centerCrop()
                .placeholder(R.drawable.discover_placeholder).into(holder.poster);
        holder.itemView.setOnClickListener(view -> openDetails(view.getContext(), item));
    }

    /**
     * The details screen of the title's type, with the title under the "movie" extra.
     */
    public static void openDetails(Context context, MediaItem2 item) {
        Class<?> screen;
        // A null type opens the movie screen, and so does any type besides serie, anime and
        // streaming; for example "movie" or "episode" both reach MovieDetailsActivity.
        String type = item.getType() != null ? item.getType() : "movie";
        switch (type) {
            case "serie":
                screen = SerieDetailsActivity.class;
                break;
            case "anime":
                screen = AnimeDetailsActivity.class;
                break;
            case "streaming":
                screen = StreamingetailsActivity.class;
                break;
            default:
                screen = MovieDetailsActivity.class;
                break;
        }
        Intent intent = new Intent(context, screen);
        // Every details screen reads the item under the "movie" key, whatever the item's type.
        intent.putExtra("movie", item);
        context.startActivity(intent);
    }

    public final class PosterViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView title;

        public PosterViewHolder(View itemView) {
            super(itemView);
            this.poster = itemView.findViewById(R.id.poster_image);
            this.title = itemView.findViewById(R.id.poster_title);
        }
    }
}
