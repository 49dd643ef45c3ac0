/*
 * Implements ResultObserver for one card's remove request. onNext ignores the value, reads the
 * holder's adapter and its current media at call time, shows a toast and calls
 * AccountListAdapter.remove. onError only shows a toast and leaves the list as it is.
 */
package mylist;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;

/**
 * The answer to taking a title off the list from a card of AccountListAdapter: the card goes and a toast
 * says so; on an error the card stays and a toast says that.
 */
public final class AdCallbackHolder implements ResultObserver {
    public final AccountListAdapter.ViewHolder holder;

    public AdCallbackHolder(AccountListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onNext(@NotNull Object value) {
        AccountListAdapter adapter = holder.outer;
        Toast.makeText(adapter.context, "Removed from your list", Toast.LENGTH_SHORT).show();
        // remove does nothing if the title is no longer in the list, so a repeated answer leaves
        // the cards as they are.
        adapter.remove(holder.media);
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        Toast.makeText(holder.outer.context, "Could not remove it from your list", Toast.LENGTH_SHORT).show();
    }
}
