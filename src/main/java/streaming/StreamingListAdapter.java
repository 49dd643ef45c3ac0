/*
 * Shows MediaItem2 items as two-line streaming rows through a DiffItemAdapter. Each row gets its
 * Glide-loaded poster, its rating, a comma-separated list of cast names and a click listener built
 * from the holder and the show. The Context given at construction is used for every image load.
 * DIFF_CALLBACK matches items by id and compares their contents with equals, so only rows that
 * changed are rebound when a new list is submitted.
 */
package streaming;

import adapter.DiffItemAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemStreamingTwolinesBinding;
import app.image.CenterCropTransform;
import app.image.ImageOptionsHolder;

import cast.CastMember;

import com.zalmerix.R;

import serie.MediaItem2;

public final class StreamingListAdapter extends DiffItemAdapter {

    public final Context context;

    public StreamingListAdapter(Context context) {
        // DIFF_CALLBACK is static, so it is ready before this constructor runs.
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemStreamingTwolinesBinding binding = ItemStreamingTwolinesBinding.inflate( LayoutInflater.from(parent.getContext()), parent, false);
        return new ShowViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShowViewHolder showViewHolder = (ShowViewHolder) holder;
        // getItem returns Object; every submitted item must be a MediaItem2 or this cast throws
        // ClassCastException.
        MediaItem2 show=(MediaItem2) getItem(position);
        // Bind show data to UI elements
        com.bumptech.glide.Glide.with(this.context)                                       .asDrawable()                                .load(show.getPosterUrl())                                             .centerCrop()
                .transform(CenterCropTransform.CENTER_CROP)
                .transition(ImageOptionsHolder.getOptions())
                .placeholder(R.drawable.placehoder_episodes)
                .into(showViewHolder.binding.posterImage);
        showViewHolder.binding.ratingText.setText(show.getRating());
        // Cast names are joined with ", " only between entries: cast A, B, C gives "A, B, C", and
        // an empty cast gives an empty string. getCast must not return null, or the loop throws.
        StringBuilder castNames = new StringBuilder();
        for(CastMember cest:show.getCast()) {
            // A separator is added before every name except the first, so the text never ends with
            // a trailing comma.
            if (castNames.length() > 0) castNames.append(", ");
            castNames.append(cest.getName());
        }
        // The text is set on every bind, so a recycled row always shows the current show's cast.
        showViewHolder.binding.castText.setText(castNames.toString());


        showViewHolder.binding.itemLayout.setOnClickListener(new com.google.android.material.snackbar.a_2(14,showViewHolder,show));

    }

    public final class ShowViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemStreamingTwolinesBinding binding;

        public ShowViewHolder(ItemStreamingTwolinesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * One callback shared by all instances. Both methods cast to MediaItem2, so lists of any other
     * type fail during diffing.
     */
    public final static DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // NOTE: if you use equals, your object must properly override Object#equals()
            // Incorrectly returning false here will result in too many animations.
            return ((MediaItem2) oldItem).equals((MediaItem2) newItem);
        }
        // Equal ids make two items the same row even when other fields changed. A null id makes
        // equals throw a NullPointerException.
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // User properties may have changed if reloaded from the DB, but ID is fixed
            return ((MediaItem2) oldItem).getId().equals(((MediaItem2) newItem).getId());
        }
    };
}
