/*
 * Binds a list of MediaItem2 rows into episode item views, filling label, title, premium badge,
 * rating, poster and info, and attaching a DialogClickListener with kind 3 to each row. The
 * context field is used for poster loading and must be assigned before binding, while the list may
 * stay null, which shows zero rows.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.EpisodeItemBinding2;
import app.ui.AppUtils;
import app.ui.callbacks.DialogClickListener;
import serie.MediaItem2;

public final class EpisodeAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<MediaItem2> episodes;

    @Override
    public int getItemCount() {
        // A null list reports zero items, so RecyclerView never calls onBindViewHolder, which
        // reads the list without a null check.
        return this.episodes != null ?
                this.episodes.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        var viewHolder = (EpisodeViewHolder) holder;
        final var adSlot = this.episodes.get(position);
        var binding = viewHolder.binding;

        if (adSlot.getLabel() != null) {

            binding.labelText.setText(adSlot.getLabel());
        } else {

            binding.labelText.setVisibility(View.GONE);
        }

        binding.titleText.setText(adSlot.getTitle());
        // Only a premium value of exactly 1 shows the badge; 0 or any other number hides it.
        if (adSlot.getPremium() == 1) {

            binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {

            binding.premiumBadge.setVisibility(View.GONE);
        }

        binding.itemLayout.setOnClickListener(new DialogClickListener(
                3, viewHolder, adSlot));

        // The float cast applies before the division, so a vote average of 7 gives 3.5 stars
        // rather than 3; the bar shows half the stored value.
        binding.ratingBar.setRating((float) adSlot.getVoteAverage() / 2);
        binding.ratingText.setText(String.valueOf(adSlot.getRating()));
        AppUtils.loadImage(context, binding.posterImage, adSlot.getPosterPath());
        binding.infoText.setText(adSlot.getInfo());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflation uses the parent's context, not the context field, which only serves image
        // loading during binding.
        EpisodeItemBinding2 episodeItemBinding = EpisodeItemBinding2.inflate(inflater, parent);

        return new EpisodeViewHolder(episodeItemBinding);
    }

    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public final EpisodeItemBinding2 binding;
        /** The adapter, as the row's click listener reads it. */
        public final EpisodeAdapter outer = EpisodeAdapter.this;

        public EpisodeViewHolder(EpisodeItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
