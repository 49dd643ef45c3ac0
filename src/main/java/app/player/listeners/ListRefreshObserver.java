/*
 * Reloads the screen's shared comments adapter from a newly received comment list and tells it to
 * redraw every row. Unlike CommentsListObserver, it touches nothing but the adapter, so the list
 * view and labels keep their current state.
 */
package app.player.listeners;

import android.annotation.SuppressLint;

import disposable.Disposable;
import observers.ResultObserver;
import responses.CommentsList;

import org.jetbrains.annotations.NotNull;

public final class ListRefreshObserver implements ResultObserver {
    public final SeasonsAdapter screen;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(Object value) {
        CommentsList result = (CommentsList) value;
        SeasonsAdapter adapter = this.screen;
        // Passes the screen's context, preferences and repository along with the comments, the
        // same arguments the other comment observers use.
        adapter.adHelper.setComments(result.getComments(), adapter.context, adapter.userPrefs, adapter.linksRepository);
        adapter.adHelper.notifyDataSetChanged();
    }

    public ListRefreshObserver(SeasonsAdapter adapter) {
        this.screen = adapter;
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
