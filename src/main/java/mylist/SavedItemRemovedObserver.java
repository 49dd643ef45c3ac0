/*
 * Turns the outcome of a removal into UI. Both callbacks reach the adapter and its Context only
 * through holder.outer; onNext ignores the value it is given and hands holder.media to the
 * adapter's remove.
 */
package mylist;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;

/**
 * The answer to taking a title off the list from a card of SavedItemsAdapter: the card goes and a toast
 * says so; on an error the card stays and a toast says that.
 */
public final class SavedItemRemovedObserver implements ResultObserver {
    public final SavedItemsAdapter.ViewHolder holder;

    public SavedItemRemovedObserver(SavedItemsAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onNext(@NotNull Object value) {
        SavedItemsAdapter adapter = holder.outer;
        Toast.makeText(adapter.context, "Removed from your list", Toast.LENGTH_SHORT).show();
        // remove matches by equals, so a title that has already left the list changes nothing.
        adapter.remove(holder.media);
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        Toast.makeText(holder.outer.context, "Could not remove it from your list", Toast.LENGTH_SHORT).show();
    }
}
