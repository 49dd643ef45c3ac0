/*
 * Adapter of home-screen cards in a row; items and context are set from outside. Binding shows the
 * title or, when it is null, the name, loads the poster, and sets a tap handler that calls
 * openDetails. openDetails picks the details activity from the item's type string and passes the
 * whole item along in the Intent.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppUtils;

import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

import serie.MediaItem2;

/**
 * The home tab's row of the latest titles. The home data observer sets items and context, then
 * refreshes; a card opens the details screen of the title's type with the title under "movie".
 */
public class MovieRowAdapter extends RecyclerView.Adapter<MovieRowAdapter.RowViewHolder> {

    public List<MediaItem2> items;
    public Context context;

    @NotNull
    @Override
    public RowViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_card, parent, false);
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull RowViewHolder holder, int position) {
        MediaItem2 item = items.get(position);
        // A null title falls back to the name: title null and name "Loki" shows "Loki".
        holder.title.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        AppUtils.loadImage(context, holder.poster, item.getPosterPath());
        // The lambda captures this bind's item, and the listener is replaced on every bind, so a
        // recycled card opens its current title.
        holder.itemView.setOnClickListener(view -> openDetails(item));
    }

    /**
     * "serie" and "anime" titles open their own details screens; every other type is a movie.
     */
    public void openDetails(MediaItem2 item) {
        // Example: type "anime" opens AnimeDetailsActivity, while "movie", "tv" or null open
        // MovieDetailsActivity; the literal-first equals makes a null type safe.
        Class<?> screen = "serie".equals(item.getType()) ? SerieDetailsActivity.class
                : "anime".equals(item.getType()) ? AnimeDetailsActivity.class : MovieDetailsActivity.class;
        Intent intent = new Intent(context, screen);
        intent.putExtra("movie", item);
        // context must be set before any tap, because both the Intent and startActivity use it.
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the row can be attached before data arrives.
        return items == null ? 0 : items.size();
    }

    public final class RowViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView title;

        public RowViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.home_card_poster);
            title = view.findViewById(R.id.home_card_title);
        }
    }
}
