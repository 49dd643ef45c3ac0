/*
 * Reacts to a successful comment post: it shows a toast, clears the input field and then fetches
 * the comment list for `itemId` again. The fetch result goes to a CommentsRefreshObserver, which
 * reads the RecyclerView and the shared adapter back through this instance. Subscription, error
 * and completion callbacks do nothing.
 */
package app.ui.listeners;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import comments.CommentResponse;
import repository.AppRepository;
import disposable.Disposable;
import mainthread.MainScheduler;
import observers.ResultObserver;
import schedulers.IoScheduler;

public final class CommentPostObserver implements ResultObserver {

    public final CommentsObserver2 parent;

    public final EditText input;

    public final Integer itemId;

    public final RecyclerView list;

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onNext(Object o) {
        CommentResponse res = (CommentResponse) o;
        CommentsObserver2 activityHandler = this.parent;

        Toast.makeText(activityHandler.host.outer.context, "Comment added successfully", Toast.LENGTH_SHORT).show();

        // Clearing the field means the same text is not posted twice by accident.
        this.input.setText("");

        // рефрешим список
        AppRepository repository = activityHandler.host.outer.repository;
        // Unboxes the Integer, so a null item id throws a NullPointerException here, before any
        // request is made.
        int itemId = this.itemId;
        String apiKey = activityHandler.host.outer.sessionManager.getSettings().apiKey;
        // The request runs on the IO scheduler and its result is observed on the main thread,
        // because the refresh observer updates views. That observer treats the result as an AdSlot
        // carrying comments.
        repository.api.addComment(itemId, apiKey).subscribeOn(IoScheduler.scheduler).observeOn(MainScheduler.get()).subscribe(new CommentsRefreshObserver(this));
    }

    /**
     * Failures of the post are ignored: no toast is shown and the list is not refreshed.
     */
    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onComplete() {
    }

    // constructor
    public CommentPostObserver(CommentsObserver2 commentsObserver2, EditText editText, Integer itemId, RecyclerView recyclerView) {
        this.parent = commentsObserver2;
        this.input = editText;
        this.itemId = itemId;
        this.list = recyclerView;
    }
}
