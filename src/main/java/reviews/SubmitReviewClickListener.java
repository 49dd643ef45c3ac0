/*
 * On click it merges the four bars' float progress into one rating with AppUtils.computeRating,
 * blends that rating with the movie's stored user rating, and sends it through the activity's
 * repository API as type "movie". The request runs on the I/O pool and answers on the main thread,
 * where a toast is shown. Only success dismisses the dialog, so after an error the sheet stays
 * open and the user can send again.
 */
package reviews;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.xw.repo.BubbleSeekBar;
import com.zalmerix.R;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;

import app.ui.AppUtils;
import mainthread.MainScheduler;
import observers.ResultObserver;
import schedulers.IoScheduler;
import serie.MediaItem2;

/**
 * Sends the movie rating of the review sheet's four bars (story, characters, motion design,
 * music). A movie the user rated before gets the average of the new and the old rating. On
 * success the sheet closes; a failure only tells the user.
 */
public final class SubmitReviewClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final MediaItem2 movie;
    public final BubbleSeekBar storyBar;
    public final BubbleSeekBar charactersBar;
    public final BubbleSeekBar motionDesignBar;
    public final BubbleSeekBar musicBar;
    public final Dialog dialog;

    public SubmitReviewClickListener(MovieDetailsActivity activity, MediaItem2 movie, BubbleSeekBar storyBar, BubbleSeekBar charactersBar,
                                     BubbleSeekBar motionDesignBar, BubbleSeekBar musicBar, Dialog dialog) {
        this.activity = activity;
        this.movie = movie;
        this.storyBar = storyBar;
        this.charactersBar = charactersBar;
        this.motionDesignBar = motionDesignBar;
        this.musicBar = musicBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        double rating = AppUtils.computeRating(storyBar.getProgressFloat(), charactersBar.getProgressFloat(),
                motionDesignBar.getProgressFloat(), musicBar.getProgressFloat(), false);
        // A stored rating of exactly 0.0 counts as not rated. For example, a new 8.0 with a stored
        // 6.0 sends (8.0 + 6.0) / 2 = 7.0, while a new 8.0 with a stored 0.0 sends 8.0.
        if (movie.getUserRating() != 0.0F) {
            rating = (rating + movie.getUserRating()) / 2;
        }
        // The subscription is not kept anywhere, so nothing here can cancel the request once it is
        // sent.
        activity.mediaRepository.api.submitReview(movie.getId(), rating, "movie")
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object result) {
                        Toast.makeText(activity, R.string.review_sent, Toast.LENGTH_SHORT).show();
                        // The dialog is dismissed only after the toast, and only on the success
                        // path.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
