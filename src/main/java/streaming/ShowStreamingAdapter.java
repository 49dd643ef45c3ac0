/*
 * Lists MediaItem2 shows in content item rows, each with its title, a Glide-loaded poster, its
 * rating, and a year label shown only for badge 1. The caller sets the public context and shows
 * fields. The list is read directly with no diffing, so the caller must notify the adapter after
 * changing it. A row click opens the streaming activity for that show through
 * Config.openStreamingActivity.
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

import com.zalmerix.R;

import java.util.List;

import serie.MediaItem2;

public final class ShowStreamingAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before the first bind, because both the Glide load and the row click handler use
     * it.
     */
    public Context context;
    public List<MediaItem2> shows;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContentItemBinding binding = ContentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ShowViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShowViewHolder showViewHolder = (ShowViewHolder) holder;
        // Positions come from getItemCount, so shows is non-null whenever a row is bound.
        MediaItem2 show=shows.get(position);

        // Bind streaming data to UI elements
        showViewHolder.binding.titleText.setText(show.getTitle());
        com.bumptech.glide.Glide.with(context)                                       .asDrawable()                                .load(show.getPosterUrl())                                             .centerCrop()
                .transform(CenterCropTransform.CENTER_CROP)
                  .transition(ImageOptionsHolder.getOptions())
                 .placeholder(R.drawable.placehoder_episodes)
                .into(showViewHolder.binding.posterImage);
        // Only a badge of exactly 1 shows yearText; any other badge hides it.
        if(show.getBadge()== 1) {
            // Visibility is set on both branches because recycled rows keep whatever visibility
            // the previous show left behind.
            showViewHolder.binding.yearText.setVisibility(View.VISIBLE);
        } else {
            showViewHolder.binding.yearText.setVisibility(View.GONE);
        }
        showViewHolder.binding.ratingText.setText(show.getRating());

        showViewHolder.binding.itemLayout.setOnClickListener(v -> {
                // Passes false, null and -1 as the remaining arguments. The lambda captures this
                // bind's show and context, and each rebind replaces it, so a recycled row never
                // opens an older show.
                app.util.Config.openStreamingActivity(context,show, false,null,-1);

        });
    }
    @Override
    public int getItemCount() {
        // A null list reports zero rows, which keeps onBindViewHolder from ever reading a null
        // shows.
        return shows != null ? shows.size() : 0;
    }

    public final class ShowViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ContentItemBinding binding;

        public ShowViewHolder(ContentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
