/*
 * Handles a successful comment post from the series details screen. Each emitted response triggers
 * a fixed sequence: a confirmation toast, hiding the soft keyboard, clearing the input, and
 * reloading the series comments through the activity's view model. The view model's comments
 * LiveData is then observed with the activity as lifecycle owner, so the list in the given
 * RecyclerView can be refreshed. Subscription, error and completion events do nothing.
 */
package app.player.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppUtils;

import com.zalmerix.R;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import comments.CommentResponse;
import disposable.Disposable;
import observers.ResultObserver;

public final class CommentSendObserver implements ResultObserver {
    public final SerieDetailsActivity activity;
    public final EditText commentInput;
    public final String commentText;
    public final RecyclerView recyclerView;

    public CommentSendObserver(SerieDetailsActivity activity, EditText commentInput,
                               String commentText, RecyclerView recyclerView) {
        this.activity = activity;
        this.commentInput = commentInput;
        this.commentText = commentText;
        this.recyclerView = recyclerView;
    }

    @Override public void onSubscribe(@NotNull Disposable d) {}

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(@NotNull Object io) {
        // The response is cast but its content is never read; only the arrival of an emission
        // matters here.
        CommentResponse response = (CommentResponse) io;
        SerieDetailsActivity a = activity;
        AppUtils.showToast(a.getApplicationContext(), a.getString(R.string.comment_sent));
        int ZERO_CODE = SerieDetailsActivity.ZERO_CODE;
        // The keyboard is hidden through the focused view's window token; with nothing focused
        // this step is skipped.
        View view = a.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // The input is cleared before the reload starts, so the user sees an empty box even if the
        // reload later fails.
        commentInput.setText("");
        // commentText is parsed as an integer and used as the series id for the reload; a
        // non-numeric value throws NumberFormatException here, after the toast and the cleared
        // input.
        a.serieViewModel.getSerieComments(Integer.parseInt(commentText));
        a.serieViewModel.commentsLiveData.observe(a, new com.stripe.android.paymentsheet.f_2(6,
                this, recyclerView));
    }

    @Override public void onError(@NotNull Throwable t) {}
    @Override public void onComplete() {}
}
