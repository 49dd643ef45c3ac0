/*
 * Binds trending titles into cards built from EpisodeItemBinding, one per item. context and items
 * are public fields the owner sets: a null items list shows no cards, but context must be set
 * before any bind because image loading and the click handler use it. Each bind fills the card's
 * texts, rating and poster and attaches a long-click listener plus a click handler that opens a
 * details screen chosen by the item's type.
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
 * Adapter of the trending cards of the home screen. The owner assigns context and items. A tap opens the title's details
 * screen by its type (the item travels under "movie"); a long press shows its name.
 */
public final class HomeTrendingAdapter extends RecyclerView.Adapter<HomeTrendingAdapter.CardViewHolder> {
    public Context context;
    public List<MediaItem2> items;

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(EpisodeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items arrive.
        return items != null ? items.size() : 0;
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        public final EpisodeItemBinding binding;

        public CardViewHolder(EpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Gives listeners built with this holder, such as TitleLongClickListener, a way back to
         * the adapter.
         */
        public HomeTrendingAdapter adapter() {
            return HomeTrendingAdapter.this;
        }

        void bind(MediaItem2 item) {
            binding.title.setText(item.getTitle());
            binding.nameView.setText(item.getName());
            // The bar gets half the average while the text shows it unchanged: 8.4 fills the bar
            // to 4.2 and reads 8.4.
            binding.ratingBar.setRating(item.getVoteAverage() / 2.0F);
            binding.ratingText.setText(String.valueOf(item.getVoteAverage()));
            AppUtils.loadImage(context, binding.poster, item.getPosterPath());
            // Both listeners are replaced on every bind, so a recycled card acts for the item it
            // now shows.
            binding.card.setOnLongClickListener(new TitleLongClickListener(this, item, 0));
            binding.card.setOnClickListener(v -> {
                // "serie" and "anime" get their own screens; any other type, null included, opens
                // the movie screen, since equals is called on the constants.
                Class<?> screen = "serie".equals(item.getType()) ? SerieDetailsActivity.class
                        : "anime".equals(item.getType()) ? AnimeDetailsActivity.class : MovieDetailsActivity.class;
                Intent intent = new Intent(context, screen);
                intent.putExtra("movie", item);
                context.startActivity(intent);
            });
        }
    }
}
