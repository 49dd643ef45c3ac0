/*
 * Base for paged grids with untyped rows. Subclasses supply the diff callback and view holders,
 * and PagedListAdapter compares lists on a background thread before updating.
 */
package pagedlist;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The paged-list adapter the catalogue grids extend: its rows come from a PagedList (submitList),
 * diffed with the given callback; getItem is null for a row not loaded yet.
 */
public abstract class ItemPagingAdapter extends PagedListAdapter<Object, RecyclerView.ViewHolder> {

    protected ItemPagingAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }
}
