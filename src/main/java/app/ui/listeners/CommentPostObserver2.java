/*
 * Handles the result of posting a comment on an anime. Each emitted value triggers a confirmation
 * toast, clears the input, asks the view model to fetch the anime's comments again and observes
 * the comments data with the activity's lifecycle. Subscription, completion and errors do nothing.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import comments.CommentResponse;
import disposable.Disposable;
import observers.ResultObserver;

import com.zalmerix.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class CommentPostObserver2 implements ResultObserver {
    public final AnimeDetailsActivity activity;
    public final EditText commentInput;
    public final String animeId;
    public final RecyclerView recyclerView;
    
    public CommentPostObserver2(AnimeDetailsActivity activity, EditText commentInput, String animeId, RecyclerView recyclerView) {
        this.activity = activity;
        this.commentInput = commentInput;
        this.animeId = animeId;
        this.recyclerView = recyclerView;
    }
    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onNext(@NotNull Object response) {
        CommentResponse commentResponse = (CommentResponse) response;
        Toast.makeText(activity, "Comment added successfully", Toast.LENGTH_SHORT).show();
        commentInput.setText("");
        // animeId must be a decimal integer string; anything else, null included, makes parseInt
        // throw NumberFormatException inside onNext.
        int id = Integer.parseInt(animeId);
        activity.animeViewModel.fetchComments(id);
        // A new observer is registered on every successful post, each bound to the activity's
        // lifecycle.
        activity.animeViewModel.commentsLiveData.observe(activity, new com.stripe.android.googlepaylauncher.c_2(2, this, recyclerView));
    }
    @Override
    public void onComplete() {
    }
    /**
     * On failure nothing happens here, so the input keeps the typed text and no message is shown.
     */
    @Override
    public void onError(@NotNull Throwable e) {
    }
}
