/*
 * One observer class serves several screens: the constructor fixes the target and kind, and
 * onChanged switches on kind. Only kind 22 is handled, with a SearchFragment as target and a
 * GenreList as value; every other kind ignores the value.
 */
package livedata;

import android.annotation.SuppressLint;

import androidx.lifecycle.Observer;

import app.search.ui.SearchFragment;

import genre.GenreList;

/**
 * LiveData observer holder; kind picks the screen that takes the value.
 */
public final class DataObserver implements Observer {
    public final Object target;
    public final int kind;

    public DataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 22: {
                // The genres arrive: they fill the search screen's genre grid. A null list leaves
                // the grid as it was.
                GenreList genres = (GenreList) value;
                if (genres != null) {
                    SearchFragment fragment = (SearchFragment) target;
                    // Sets the context from the fragment's activity before notifyDataSetChanged
                    // triggers binding; requireActivity throws if the fragment is no longer
                    // attached.
                    fragment.discoverAdapter.context = fragment.requireActivity();
                    fragment.discoverAdapter.items = genres.getGenres();
                    // Redraws the whole grid, because the list is replaced outright rather than
                    // changed item by item.
                    fragment.discoverAdapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                return;
        }
    }
}
