/*
 * Handles the result of posting a comment on an episode. It shows a confirmation toast and clears
 * the input field. It then requests the episode's comments again on the I/O scheduler and delivers
 * them on the main thread to CommentScrollObserver. Shared state is reached through the
 * CommentsListObserver host, whose screen supplies the context, API service and settings.
 */
package app.player.listeners;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import comments.CommentResponse;
import disposable.Disposable;
import mainthread.MainScheduler;
import observers.ResultObserver;
import schedulers.IoScheduler;

import org.jetbrains.annotations.NotNull;

public final class CommentPostObserver implements ResultObserver {
    public final CommentsListObserver host;
    public final EditText commentInput;
    public final Integer episodeId;
    public final RecyclerView commentList;


    public CommentPostObserver(CommentsListObserver observer, EditText editText, Integer id, RecyclerView recyclerView) {
        this.host = observer;
        this.commentInput = editText;
        this.episodeId = id;
        this.commentList = recyclerView;
    }

    @Override
    public void onNext(Object value) {
        // The cast assumes the post call emits a CommentResponse, and the response is not read any
        // further.
        CommentResponse commentResponse = (CommentResponse) value;
        Toast.makeText(host.screen.context, "Comment added successfully", Toast.LENGTH_SHORT).show();
        commentInput.setText("");
        // Unboxing a null episodeId would throw NullPointerException here, after the toast and the
        // clear have already happened.
        int id = episodeId;
        // The API key is read from settings at the time of the post. Passing this observer lets
        // the next step reach the comment list view and, through the host, the adapter.
        host.screen.linksRepository.apiService.getEpisodeComments(id, host.screen.configProvider.getSettings().apiKey).subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread()).subscribe(new CommentScrollObserver(this));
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
