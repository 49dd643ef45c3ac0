/*
 * Shows a list of related series in a RecyclerView. Rows are inflated from RelatedItemBinding and
 * held by the inner holder, which only wraps the binding. Binding a row sets the series title,
 * loads the poster through AppUtils.loadImage, and attaches a click listener built from the item
 * and the row's context.
 */
package app.player.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RelatedItemBinding;
import app.ui.AppUtils;

import java.util.List;

import serie.MediaItem2;

public final class RelatedEpisodesAdapter extends RecyclerView.Adapter {
    /**
     * The caller assigns this directly and then notifies the adapter; a null list is treated as
     * empty.
     */
    public List<MediaItem2> items;

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called and items.get cannot be
        // reached.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RelatedViewHolder holder = (RelatedViewHolder) viewHolder;
        MediaItem2 media = items.get(position);
        RelatedItemBinding b = holder.binding;
        // The poster view's context serves both the image load and the click listener.
        Context context = b.posterImage.getContext();
        String title = media.getName();
        b.titleText.setText(title);
        // A new listener is built on every bind, so a recycled row always carries the item for its
        // current position.
        b.itemLayout.setOnClickListener(new com.paypal.pyplcheckout.home.view.adapters.c_2(17, media, context));
        AppUtils.loadImage(context, b.posterImage, media.getPosterPath());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the row view itself.
        RelatedItemBinding binding = RelatedItemBinding.inflate(inflater, parent, false);
        return new RelatedViewHolder(binding);
    }

    public final class RelatedViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_ITEM = 0;
        public final RelatedItemBinding binding;

        public RelatedViewHolder(RelatedItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
