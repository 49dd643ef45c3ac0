/*
 * Shows movies in a grid of EpisodeItemBinding cards. The owner sets context and items before
 * binding; context is used to load posters and to start the details screen. Each bind writes the
 * title, name, rating and poster, then sets an ItemLongClickListener of kind 1 and a tap handler
 * that opens the details screen matching the title's type.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

import app.ui.AppUtils;
import databinding.EpisodeItemBinding;
import serie.MediaItem2;

/**
 * Adapter of a grid of movies. The owner assigns context and items. A tap opens the title's details
 * screen by its type (the item travels under "movie"); a long press shows its description.
 */
public final class MovieGridAdapter extends RecyclerView.Adapter<MovieGridAdapter.ItemViewHolder> {
    /**
     * Must be set before binding; both image loading and startActivity use it.
     */
    public Context context;
    public List<MediaItem2> items;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(EpisodeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so the grid can be shown before data arrives.
        return items != null ? items.size() : 0;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final EpisodeItemBinding binding;
        /** The adapter, whose context the long-click toasts use. */
        public final MovieGridAdapter outer;

        public ItemViewHolder(EpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Lets the long-click listener reach the adapter's context from the holder.
            this.outer = MovieGridAdapter.this;
        }

        void bind(MediaItem2 item) {
            binding.title.setText(item.getTitle());
            binding.nameView.setText(item.getName());
            // Halving the vote average suits the bar, so a score of 8.0 gives 4.0.
            binding.ratingBar.setRating(item.getVoteAverage() / 2.0F);
            binding.ratingText.setText(String.valueOf(item.getVoteAverage()));
            AppUtils.loadImage(context, binding.poster, item.getPosterPath());
            // The holder, not the adapter, is passed, and kind 1 chooses this grid's long-press
            // behaviour inside the listener.
            binding.card.setOnLongClickListener(new ItemLongClickListener(this, item, 1));
            binding.card.setOnClickListener(v -> {
                // A null or unknown type opens the movie screen, because only "serie" and "anime"
                // are matched.
                Class<?> screen = "serie".equals(item.getType()) ? SerieDetailsActivity.class
                        : "anime".equals(item.getType()) ? AnimeDetailsActivity.class : MovieDetailsActivity.class;
                Intent intent = new Intent(context, screen);
                intent.putExtra("movie", item);
                // The lambda captures the item bound on this pass, so a recycled card opens its
                // current title.
                context.startActivity(intent);
            });
        }
    }
}
