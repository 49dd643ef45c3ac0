/*
 * Receives the comment list fetched after a post, loads it into the screen's shared comments
 * adapter and scrolls the list view to its last item.
 */
package app.player.listeners;

import comments.CommentsAdapter;
import disposable.Disposable;
import observers.ResultObserver;
import responses.CommentsList;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class CommentScrollObserver implements ResultObserver {
    /**
     * A chain back to the posting observer, which leads to the list view and, through its host, to
     * the screen's context, preferences and repository.
     */
    public final CommentPostObserver owner2;

    public CommentScrollObserver(CommentPostObserver observer) {
        this.owner2 = observer;
    }

    @Override
    public void onNext(Object value) {
        CommentsList result = (CommentsList) value;
        CommentsAdapter adapter = this.owner2.host.screen.adHelper;
        adapter.setComments(result.getComments(), this.owner2.host.screen.context, this.owner2.host.screen.userPrefs, this.owner2.host.screen.linksRepository);
        // The target is the item count minus one, so with ten comments it scrolls to position 9.
        // requireNonNull throws if no adapter is attached to the list.
        this.owner2.commentList.scrollToPosition(Objects.requireNonNull(this.owner2.commentList.getAdapter()).getItemCount() - 1);
        adapter.notifyDataSetChanged();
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
