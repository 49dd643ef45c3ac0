/*
 * Shows a paged list of channels in the streaming fragment once it arrives. onChanged reaches the
 * fragment through the spinner listener held as target, puts the adapter on the grid, submits the
 * list and picks the empty view from the list's size. When the list starts empty, it registers the
 * loaded callback, which hides the empty view as soon as items are inserted.
 */
package app.home;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import streaming.GenreSpinnerListener;
import streaming.StreamingFragment;

/**
 * The channels of the genre picked in the live TV tab's spinner (kind 2): they fill the tab's
 * grid, the loading view goes, and the empty view shows when the genre has none.
 */
public final class GenreSelectionObserver implements Observer {
    public final int kind;
    public final Object target;
    /** The picked genre's name, already shown by the spinner listener. */
    public final String genreName;

    public GenreSelectionObserver(int kind, Object target, String genreName) {
        this.kind = kind;
        this.target = target;
        this.genreName = genreName;
    }

    /** Hides the live TV tab's empty view once channels arrive; held here, as the list holds it weakly. */
    public final PagedList.Callback loaded = new PagedList.Callback() {
        @Override
        public void onInserted(int position, int count) {
            // Insertions can land while binding is null; the views are then left alone.
            StreamingFragment fragment = ((GenreSpinnerListener) target).fragment;
            if (fragment.binding != null) {
                fragment.binding.emptyView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onChanged(int position, int count) {
        }

        @Override
        public void onRemoved(int position, int count) {
        }
    };

    @Override
    public final void onChanged(Object value) {
        // Every kind takes the default branch, and target must be a GenreSpinnerListener or the
        // cast fails.
        switch (kind) {
            default: {
                StreamingFragment fragment = ((GenreSpinnerListener) target).fragment;
                PagedList channels = (PagedList) value;
                fragment.binding.recyclerView.setAdapter(fragment.adapter);
                fragment.adapter.submitItems(channels);
                fragment.binding.loadingView.setVisibility(View.GONE);
                // A null list counts as empty: the empty view shows, and no callback is
                // registered, since there is no list to watch.
                fragment.binding.emptyView.setVisibility(channels == null || channels.isEmpty() ? View.VISIBLE : View.GONE);
                if (channels != null && channels.isEmpty()) {
                    // The first page lands after the list is handed over (its request runs on its own thread).
                    channels.addWeakCallback(null, loaded);
                }
                return;
            }
        }
    }
}
