/*
 * RecyclerView adapter that shows a list of MediaItem2 entries in EpisodeItemBinding2 rows.
 * context and items are public fields set by the caller, and items may be null, which shows an
 * empty list. onCreateViewHolder inflates a binding and wraps it in an ItemViewHolder.
 * onBindViewHolder fills the title, the new and premium markers, the description, the rating, the
 * poster and the year label. It also attaches fresh long-click and click listeners for the bound
 * item.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

import java.util.List;
import java.util.Locale;

import app.ui.AppUtils;
import app.ui.listeners.DispatchClickListener;
import app.databinding.EpisodeItemBinding2;
import serie.MediaItem2;

public final class MovieListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<MediaItem2> items;

    /**
     * Holds a row's binding so onBindViewHolder can reach its views without looking them up again.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public static final int flags = 0;
        public final EpisodeItemBinding2 binding;
        /** The adapter, whose context the long-click toast uses. */
        public final MovieListAdapter outer;


        public ItemViewHolder(EpisodeItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.outer = MovieListAdapter.this;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EpisodeItemBinding2 binding = EpisodeItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        EpisodeItemBinding2 binding = viewHolder.binding;
        boolean isRtl = AppUtils.isRtl(Locale.getDefault());
        // Only right-to-left locales change the label background; otherwise the layout's own
        // background stays.
        if (isRtl) {
            binding.label.setBackgroundResource(R.drawable.bg_label_rtl);
        }
        MediaItem2 item = items.get(position);
        // A null title hides the title view instead of showing empty text.
        if (item.getTitle() != null) {
            binding.title.setText(item.getTitle());
        } else {
            binding.title.setVisibility(View.GONE);
        }
        // isNew and isPremium are int flags, and only the value 1 makes the marker visible.
        if (item.isNew() == 1) binding.badge.setVisibility(View.VISIBLE);
        else binding.badge.setVisibility(View.GONE);
        if (item.isPremium() == 1) binding.premium.setVisibility(View.VISIBLE);
        else binding.premium.setVisibility(View.GONE);
        binding.description.setText(item.getDescription());
        // New listener instances are made on each bind, so a recycled row acts on the item it now
        // shows.
        binding.root.setOnLongClickListener(new MediaLongClickListener(viewHolder, item, 1));
        binding.root.setOnClickListener(new DispatchClickListener(4, viewHolder, item));
        if (item.isPremium() == 1) binding.premium.setVisibility(View.VISIBLE);
        else binding.premium.setVisibility(View.GONE);
        // The vote average is halved for the rating bar, while the text shows the raw value: 7.4
        // sets a rating of 3.7 and the text "7.4".
        float rating = item.getVoteAverage() / 2.0F;
        binding.rating.setRating(rating);
        final String ratingValue = String.valueOf(item.getVoteAverage());
        binding.ratingText.setText(ratingValue);
        // Uses the adapter's context field, so it must be set before rows are bound.
        AppUtils.loadImage(context, binding.poster, item.getPosterPath());
        binding.label.setText(item.getYear());
    }
}
