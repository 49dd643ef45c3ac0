/*
 * Shows related titles as rows with a title and a thumbnail, and each row opens its title on
 * click. setItems replaces the list and redraws all rows. Each bind takes its context from the
 * row's image view and uses it for both the click handler and the image load.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppUtils;

import app.ui.callbacks.ActionClickListener2;

import app.databinding.RelatedItemBinding;

import serie.MediaItem2;

import java.util.List;

import prefs.SessionManager;
import prefs.UserPrefs;

public final class RelatedAdapter extends RecyclerView.Adapter {

    /**
     * Null until setItems is called, and getItemCount reports zero rows while it is null.
     */
    public List<MediaItem2> items;

    public RelatedAdapter() {
    }

    /**
     * Replaces the rows and redraws them. The context, settings and user are those of the screen
     * the row sits on; the rows open their titles through the context they are bound in.
     */
    public void setItems(List<MediaItem2> items, Context context, SessionManager settingsManager, UserPrefs authManager) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RelatedViewHolder(
                RelatedItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RelatedViewHolder relatedViewHolder = (RelatedViewHolder) viewHolder;
        MediaItem2 relatedItem = items.get(i);
        // Taking the context from the row's own view means binding needs nothing stored on the
        // adapter. The click listener is replaced on each bind, so a recycled row opens the title
        // it shows now.
        Context context = relatedViewHolder.binding.image.getContext();

        // set values here
        String title = relatedItem.getTitle();
        relatedViewHolder.binding.titleText.setText(title);

        // handle click
        relatedViewHolder.binding.itemLayout.setOnClickListener(new ActionClickListener2(12, context, relatedItem));

        // load images here
        AppUtils.loadImage(
                context,
                relatedViewHolder.binding.image,
                relatedItem.getThumbnailUrl()
        );

    }

    public final class RelatedViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;
        public final RelatedItemBinding binding;

        public RelatedViewHolder(RelatedItemBinding relatedItem) {
            super(relatedItem.getRoot());
            this.binding = relatedItem;
        }
    }

}
