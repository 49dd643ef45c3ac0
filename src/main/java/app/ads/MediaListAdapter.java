/*
 * Binds MediaItem2 entries into card rows: each holder inflates the episode item layout, and bind
 * fills title, name, badges, rating, poster and label from the item at the position and wires
 * listeners by item type. The owner must assign items and context; until items is set the count is
 * 0, so no bind runs.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

import java.util.List;
import java.util.Locale;

import databinding.EpisodeItemBinding;
import serie.MediaItem2;
import app.ui.AppUtils;

/**
 * Adapter for MediaItem2 cards. The owner assigns context and items directly: context is passed to
 * image loading, and items is read on every bind.
 */
public final class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.ItemViewHolder> {

    public Context context;

    public List<MediaItem2> items;


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        EpisodeItemBinding binding = EpisodeItemBinding.inflate(inflater, parent);

        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaListAdapter.ItemViewHolder holder, int position) {

        holder.bind(position);
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the list shows no rows before the owner assigns items.
        return items != null ? items.size() : 0;
    }


    /**
     * Inner class, so bind reads the outer adapter's items and context directly; the adapter field
     * and adapter() both return that same instance.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VIEW_TYPE = 0;

        public final EpisodeItemBinding binding;

        /** The adapter, whose context the long-click toasts use. */
        public final MediaListAdapter adapter;


        public ItemViewHolder(EpisodeItemBinding binding) {

            super(binding.getRoot());

            this.binding = binding;

            this.adapter = MediaListAdapter.this;
        }

        public MediaListAdapter adapter() {

            return MediaListAdapter.this;
        }

        void bind(int position) {

            // The default locale is read on every bind, and only a right-to-left locale changes
            // the label background.
            final boolean rtl = AppUtils.isRtl(Locale.getDefault());

            if (rtl) {

                binding.label.setBackgroundResource(R.drawable.bg_label_rtl);
            }

            // position comes from the adapter and is used directly on items, so items must not
            // shrink between the count and the bind.
            final MediaItem2 item = items.get(position);

            if (item.getTitle() != null) {

                binding.title.setText(item.getTitle());
            } else {

                binding.title.setVisibility(View.GONE);
            }

            final String type = item.getType();

            // Hidden first, so a recycled row drops it: only a serie or anime of status 1 shows it.
            binding.badge.setVisibility(View.GONE);

            // Only movie, serie and anime set the name and the click and long-click listeners; any
            // other type sets neither.
            if ("movie".equals(type)) {

                binding.card.setOnLongClickListener(new MovieLongClickListener(this, item, 0));

                binding.card.setOnClickListener(new com.google.android.material.snackbar.a_2(5, this, item));

                binding.nameView.setText(item.getName());
            } else if ("serie".equals(type)) {

                binding.nameView.setText(item.getName());

                binding.card.setOnLongClickListener(new SerieLongClickListener(this, item, 0));

                binding.card.setOnClickListener(new com.stripe.android.view.b_2(7, this, item));

                // Status 1 is the only value that shows the badge.
                if (item.getStatus() == 1) {

                    binding.badge.setVisibility(View.VISIBLE);
                }
            } else if ("anime".equals(type)) {

                binding.nameView.setText(item.getName());

                binding.card.setOnLongClickListener(new AnimeLongClickListener(this, item, 0));

                binding.card.setOnClickListener(new com.ironsource.sdk.k.i(10, this, item));

                if (item.getStatus() == 1) {

                    binding.badge.setVisibility(View.VISIBLE);
                }
            }

            // newBadge follows getBadge on every bind: 1 shows it, any other value hides it.
            if (item.getBadge() == 1) {

                binding.newBadge.setVisibility(View.VISIBLE);
            } else {

                binding.newBadge.setVisibility(View.GONE);
            }

            // The bar gets half the average: a vote average of 7.4 gives 3.7 stars, while the text
            // below shows 7.4 unchanged.
            binding.ratingBar.setRating(item.getVoteAverage() / 2.0F);

            final String rating = String.valueOf(item.getVoteAverage());

            binding.ratingText.setText(rating);

            AppUtils.loadImage(context, binding.poster, item.getPosterPath());

            binding.label.setText(item.getLabel());
        }
    }
}
