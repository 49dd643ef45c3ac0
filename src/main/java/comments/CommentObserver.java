/*
 * Built for each post with the screen's activity, input, list and the movie id, it acts on them
 * only in onNext and never reads the response itself.
 */
package comments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;

import observers.ResultObserver;

/**
 * Result of a comment posted on a movie: the user is told, the keyboard goes, the input is
 * cleared, the comments are loaded again and the list scrolls to its end. A failed post keeps the
 * typed text.
 */
public final class CommentObserver implements ResultObserver {
    public final MovieDetailsActivity activity;
    public final EditText commentInput;
    public final String movieId;
    public final RecyclerView recyclerView;

    public CommentObserver(MovieDetailsActivity activity, EditText commentInput, String movieId, RecyclerView recyclerView) {
        this.activity = activity;
        this.commentInput = commentInput;
        this.movieId = movieId;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onNext(Object response) {
        Toast.makeText(activity, R.string.comment_sent, Toast.LENGTH_SHORT).show();
        // getCurrentFocus is null when no view has focus, and then there is no window token to
        // hide the keyboard from.
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        commentInput.setText("");
        // movieId must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException; for example "42" reloads the comments of movie 42.
        activity.movieDetailViewModel.loadComments(Integer.parseInt(movieId));
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // An empty list has no last row, so the scroll is skipped; with 5 rows it scrolls to
        // position 4.
        if (adapter != null && adapter.getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
