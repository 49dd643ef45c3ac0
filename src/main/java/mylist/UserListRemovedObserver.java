/*
 * Turns the result of an account-list removal into UI. Both callbacks find the adapter and its
 * Context via holder.outer; onNext discards its value and asks the adapter to drop holder.media.
 */
package mylist;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;

/**
 * The answer to taking a title off the list from a card of UserListAdapter: the card goes and a toast
 * says so; on an error the card stays and a toast says that.
 */
public final class UserListRemovedObserver implements ResultObserver {
    public final UserListAdapter.ViewHolder holder;

    public UserListRemovedObserver(UserListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onNext(@NotNull Object value) {
        UserListAdapter adapter = holder.outer;
        Toast.makeText(adapter.context, "Removed from your list", Toast.LENGTH_SHORT).show();
        // The adapter finds the title by equals; if it is no longer listed, remove does nothing.
        adapter.remove(holder.media);
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        Toast.makeText(holder.outer.context, "Could not remove it from your list", Toast.LENGTH_SHORT).show();
    }
}
