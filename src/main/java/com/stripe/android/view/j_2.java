/*
 * Routes a click by kind: the movie's favourite button (6), a download row's options (8), a
 * category tile (10) and the premium dialog's upgrade button (11). Each branch casts target and
 * item to what its kind was built with; other kinds do nothing.
 */
package com.stripe.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import app.model.networks.NetworkItem;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.adapters.DownloadAdapter;
import app.ui.category.CategoryAdapter;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.settings.SettingsActivity;
import content.ContentState;
import serie.MediaItem2;

/**
 * Click listener holder; kind picks the action, item is what it acts on.
 */
public final class j_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public j_2(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6:
                // The movie's favourite button.
                ((MovieDetailsActivity) target).toggleFavorite((MediaItem2) item);
                return;
            case 8: {
                // The download button offers the download choices for the item's link.
                ContentState content = (ContentState) item;
                // The link is read from the same content and passed alongside it and the holder to
                // the static showDownloadOptions.
                DownloadAdapter.DownloadViewHolder.showDownloadOptions((DownloadAdapter.DownloadViewHolder) target, content, content.getLink());
                return;
            }
            case 10: {
                // A category tile selects its category; the category's list follows that value.
                CategoryAdapter adapter = (CategoryAdapter) ((RecyclerView) ((CategoryAdapter.CategoryViewHolder) target).itemView.getParent()).getAdapter();
                // The id is stored as text, so id 12 sets "12"; observers of selectedCategory
                // receive the new value.
                adapter.selectedCategory.setValue(String.valueOf(((NetworkItem) item).getId()));
                return;
            }
            // Here item is the Dialog to close.
            case 11: {
                // "Go pro" on the premium dialog: the settings screen (plans), and the dialog goes.
                Context context = view.getContext();
                context.startActivity(new Intent(context, SettingsActivity.class));
                ((Dialog) item).dismiss();
                return;
            }
            default:
                return;
        }
    }
}
