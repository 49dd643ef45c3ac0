/*
 * Receives each emission of a channel list from live data and sets up the dialog's RecyclerView
 * again from scratch. It sets a two-column grid and one-dp spacing, attaches a new
 * StreamingListAdapter, and then submits the list. The fragment held in target supplies the
 * activity that the adapter and the pixel conversion need.
 */
package app.ui.actions;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.AppConstants;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;

import streaming.StreamingListAdapter;

/**
 * The home screen's live TV dialog (kind 1): the channels fill the dialog's grid, two a row, as
 * the live TV tab shows them.
 */
public final class GenreItemsObserver implements Observer {
    /**
     * Every value, 1 included, goes through the single default branch of onChanged.
     */
    public final int kind;
    /**
     * Cast to AppConstants in onChanged, so it must be that fragment and still attached, since
     * requireActivity throws otherwise.
     */
    public final Object target;
    public final RecyclerView recyclerView;

    public GenreItemsObserver(int kind, Object target, RecyclerView recyclerView) {
        this.kind = kind;
        this.target = target;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            default: {
                AppConstants fragment = (AppConstants) target;
                StreamingListAdapter adapter = new StreamingListAdapter(fragment.requireActivity());
                recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 2));
                recyclerView.addItemDecoration(new SpacingDecoration(1, AppUtils.dpToPx(fragment.requireActivity(), 1)));
                recyclerView.setAdapter(adapter);
                // The cast expects the observed live data to emit a PagedList, which goes to the
                // adapter attached just above.
                adapter.submitItems((PagedList) value);
                return;
            }
        }
    }
}
