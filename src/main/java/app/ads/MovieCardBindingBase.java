/*
 * Adapter of home-screen cards backed by a list and context that are set from outside before a
 * refresh. Each holder binds one title: its display name, its poster, a tap handled by
 * ClickHandler kind 3, and a long press handled by ItemLongClickListener kind 0. Both listeners
 * receive the holder, so they can reach the adapter through the holder's outer or owner fields.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppUtils;
import app.ui.actions.ClickHandler;

import com.zalmerix.R;

import java.util.List;

import serie.MediaItem2;

/**
 * The home tab's featured cards. The home data observer sets items and context, then refreshes;
 * a card opens the title's details (ClickHandler 3) and a long press shows its id.
 */
public class MovieCardBindingBase extends RecyclerView.Adapter<MovieCardBindingBase.ItemViewHolder> {

    public List<MediaItem2> items;
    public Context context;

    @NotNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflating into parent without attaching lets the RecyclerView add the card and keeps its
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_card, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ItemViewHolder holder, int position) {
        // Positions come from getItemCount, so the list must not change size without a refresh.
        holder.bind(items.get(position));
    }

    /**
     * No items yet (or a null list from the server) counts as an empty row.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final MovieCardBindingBase outer = MovieCardBindingBase.this;
        /**
         * The same adapter as outer; code elsewhere reads it under either name.
         */
        public final MovieCardBindingBase owner = MovieCardBindingBase.this;
        public final ImageView poster;
        public final TextView title;

        public ItemViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.home_card_poster);
            title = view.findViewById(R.id.home_card_title);
        }

        public void bind(MediaItem2 item) {
            // When getTitle is null the name is shown instead: a title of null with the name
            // "Dark" shows "Dark".
            title.setText(item.getTitle() != null ? item.getTitle() : item.getName());
            // The adapter's context is used, so it must be set before the first bind.
            AppUtils.loadImage(outer.context, poster, item.getPosterPath());
            // Listeners are set again on every bind so that a recycled card acts on its current
            // title.
            itemView.setOnClickListener(new ClickHandler(3, this, item));
            itemView.setOnLongClickListener(new ItemLongClickListener(this, item, 0));
        }
    }
}
