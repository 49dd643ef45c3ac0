/*
 * Builds cards from item_playback_poster: a holder finds its poster and title views once, and
 * every bind refills them and puts in a fresh click handler, since recycled holders show different
 * items.
 */
package ads;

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
import app.ui.actions.ClickHandler;
import serie.MediaItem2;

/**
 * The anime cards of a row: each card shows the anime's poster and name, and a tap opens its
 * details screen (ClickHandler kind 4). A null list shows no cards.
 */
public class AnimeCardBindingBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Set from outside; nothing here calls a notify method, so the caller must do so after
     * replacing the list.
     */
    public List<MediaItem2> items;

    public AnimeCardBindingBase(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_playback_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder card = (ViewHolder) holder;
        MediaItem2 anime = items.get(position);
        AppUtils.loadImage(context, card.poster, anime.getPosterPath());
        card.title.setText(anime.getName());
        // A new listener on each bind ties the click to this position's item rather than to
        // whatever the recycled card showed before.
        card.itemView.setOnClickListener(new ClickHandler(4, card, anime));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView title;
        /**
         * Gives the click handler a route from the card back to the adapter and its context.
         */
        public final AnimeCardBindingBase owner = AnimeCardBindingBase.this;

        public ViewHolder(View view) {
            super(view);
            this.poster = view.findViewById(R.id.poster_image);
            this.title = view.findViewById(R.id.poster_title);
        }
    }
}
