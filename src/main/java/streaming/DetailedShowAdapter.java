/*
 * Shows a list of MediaItem2 shows as RecyclerView rows built from the content item layout.
 * Callers set the public context and shows fields before the list is bound. onBindViewHolder loads
 * the poster with Glide, sets the title and rating, shows or hides the year text by badge, and
 * installs a click listener built from the holder and the show. The inner view holder keeps the
 * row binding and a reference back to this adapter.
 */
package streaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContentItemBinding;
import app.image.CenterCropTransform;
import app.image.ImageOptionsHolder;
import app.ui.callbacks.DialogClickListener;

import com.zalmerix.R;

import java.util.List;

import serie.MediaItem2;
import serie.ShowSummary;

public final class DetailedShowAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before the first bind, because every Glide poster load in onBindViewHolder uses
     * it.
     */
    public Context context;
    public List<MediaItem2> shows;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContentItemBinding binding = ContentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DetailedShowViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailedShowViewHolder showViewHolder = (DetailedShowViewHolder) holder;
        // RecyclerView only binds positions below getItemCount, which is 0 for a null list, so
        // shows is non-null whenever this line runs.
        MediaItem2 show=shows.get(position);

        ShowSummary showx= new ShowSummary(show.getId(),show.getId(),show.getPosterUrl(),show.getRating(),show.getYear(),"");

        showViewHolder.binding.titleText.setText(show.getTitle());
        com.bumptech.glide.Glide.with(this.context)                                       .asDrawable()                                .load(show.getPosterUrl())                                             .centerCrop()
                .transform(CenterCropTransform.CENTER_CROP)
                .transition(ImageOptionsHolder.getOptions())
                .placeholder(R.drawable.placehoder_episodes)
                .into(showViewHolder.binding.posterImage);
        // Only a badge of exactly 1 makes yearText visible; any other value hides it with GONE so
        // it takes no space. Both branches must set visibility, because a recycled row keeps the
        // visibility of the row it showed before.
        if(show.getBadge()== 1) {
            showViewHolder.binding.yearText.setVisibility(View.VISIBLE);
        } else {
            showViewHolder.binding.yearText.setVisibility(View.GONE);
        }
        showViewHolder.binding.ratingText.setText(show.getRating());

        // The listener gets the holder, whose outer field leads back to this adapter, and the show
        // bound at this position.
        showViewHolder.binding.itemLayout.setOnClickListener(new DialogClickListener(15,showViewHolder,show));
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing, so the adapter can be attached before
        // shows is assigned.
        return shows != null ? shows.size() : 0;
    }

    public final class DetailedShowViewHolder extends RecyclerView.ViewHolder {
        public final ContentItemBinding binding;
        /** The adapter of the row, as the click handler reaches its context. */
        public final DetailedShowAdapter outer = DetailedShowAdapter.this;

        public DetailedShowViewHolder(ContentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
