/*
 * Puts a freshly fetched comment list into the shared comments adapter and scrolls the
 * RecyclerView to the newest entry. It takes every dependency (context, user id, repository, list)
 * through the CommentPostObserver that created it.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ad.AdSlot;
import comments.CommentResponse;
import comments.CommentsAdapter;
import disposable.Disposable;
import observers.ResultObserver;

public final class CommentsRefreshObserver implements ResultObserver {

    public final CommentPostObserver holder;

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onNext(Object o) {
        AdSlot adSlot = (AdSlot) o;
        CommentPostObserver holder = this.holder;
        CommentsAdapter adapter = holder.parent.host.outer.commentsAdapter;
        List<CommentResponse> comments = adSlot.getComments();
        CommentsObserver2 parent = holder.parent;
        // Gives the adapter the new comments together with the context, current user id and
        // repository it needs to render them.
        adapter.update(comments, parent.host.outer.context, parent.host.outer.userId, parent.host.outer.repository);
        RecyclerView list = holder.list;
        // The last position comes from the RecyclerView's own adapter. Example: after an update to
        // 8 comments it scrolls to position 7.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The full data-set notification comes after the update, so every visible row rebinds to
        // the new list.
        parent.host.outer.commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onComplete() {
    }

    // constructor
    public CommentsRefreshObserver(CommentPostObserver commentPostObserver) {
        this.holder = commentPostObserver;
    }
}
