/*
 * A base for RecyclerView adapters over a paging PagedList holding plain Objects; subclasses
 * supply the view holders, and the diff callback decides which rows are the same item and which
 * are unchanged.
 */
package adapter;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter over paged items: a submitted list is compared with the shown one by the given
 * callback, off the main thread, and only the changed rows are rebound. getItem(position) hands a
 * row's item and has the list load the pages around it.
 */
public abstract class DiffItemAdapter extends PagedListAdapter<Object, RecyclerView.ViewHolder> {

    public DiffItemAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    /**
     * Shows the items of the paged list in place of the current ones.
     */
    @SuppressWarnings("unchecked")
    public void submitItems(PagedList items) {
        // The raw PagedList is passed on unchecked, so its items must be what the callback and
        // subclasses expect.
        submitList(items);
    }
}
