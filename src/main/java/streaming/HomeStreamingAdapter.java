/*
 * Binds MediaItem2 items from a DiffItemAdapter list into home streaming rows. Each row gets its
 * poster loaded by Glide, its rating text and a click listener built from the holder and the show.
 * The static DIFF_CALLBACK lets list updates be diffed: items are matched by id and their contents
 * are compared with equals, so only changed rows are rebound. The FragmentActivity passed in
 * serves as the Context for every image load.
 */
package streaming;

import adapter.DiffItemAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemShowStreamingHomeBinding;
import app.image.CenterCropTransform;
import app.image.ImageOptionsHolder;

import com.zalmerix.R;

import serie.MediaItem2;

public final class HomeStreamingAdapter extends DiffItemAdapter {

    public final Context context;

    /**
     * The activity is kept as the Context for the adapter's lifetime.
     */
    public HomeStreamingAdapter(FragmentActivity context) {
        // DIFF_CALLBACK is static, so it is already initialized when the constructor passes it up.
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShowStreamingHomeBinding binding = ItemShowStreamingHomeBinding.inflate( LayoutInflater.from(parent.getContext()), parent, false);
        return new HomeViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeViewHolder homeViewHolder = (HomeViewHolder) holder;
        // getItem returns Object, so every item in the submitted list must be a MediaItem2 or this
        // cast throws ClassCastException.
        MediaItem2 show=(MediaItem2) getItem(position);

        // Bind streaming data to UI elements
        com.bumptech.glide.Glide.with(this.context)                                       .asDrawable()                                .load(show.getPosterUrl())                                             .centerCrop()
                .transform(CenterCropTransform.CENTER_CROP)
                .transition(ImageOptionsHolder.getOptions())
                .placeholder(R.drawable.placehoder_episodes)
                .into(homeViewHolder.binding.posterImage);
        // Rebinding sets the rating each time, so a recycled row never shows the previous show's
        // value.
        homeViewHolder.binding.ratingText.setText(show.getRating());
        homeViewHolder.binding.itemLayout.setOnClickListener(new com.paypal.pyplcheckout.home.view.adapters.c_2(19,homeViewHolder,show));
    }

    public final class HomeViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemShowStreamingHomeBinding binding;

        public HomeViewHolder(ItemShowStreamingHomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * One callback shared by every instance. Both methods cast their arguments, so lists must
     * contain only MediaItem2.
     */
    public final static DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // NOTE: if you use equals, your object must properly override Object#equals()
            // Incorrectly returning false here will result in too many animations.
            return ((MediaItem2) oldItem).equals((MediaItem2) newItem);
        }
        // Two items with equal ids count as the same row even if other fields differ, and
        // areContentsTheSame then decides whether the row is rebound. getId must not return null,
        // or equals throws a NullPointerException.
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // User properties may have changed if reloaded from the DB, but ID is fixed
            return ((MediaItem2) oldItem).getId().equals(((MediaItem2) newItem).getId());
        }
    };
}
