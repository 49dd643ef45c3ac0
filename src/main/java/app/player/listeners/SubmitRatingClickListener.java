/*
 * Submits the rating entered on four seek bars for a series when the dialog's button is clicked.
 * The bars are combined with AppUtils.computeRating. A series with a previous user rating gets the
 * rounded average of old and new, while a first rating is sent rounded on its own. The request
 * goes through submitReview on the IO scheduler and its result is handled on the main thread, by
 * ReviewSendObserver for a repeated rating or RatingSendObserver for a first one. Without a
 * logged-in user, a login-required toast is shown and nothing is sent.
 */
package app.player.listeners;

import android.app.Dialog;
import android.view.View;

import app.ui.AppUtils;

import com.zalmerix.R;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import mainthread.MainScheduler;

import schedulers.IoScheduler;

import serie.MediaItem2;

public final class SubmitRatingClickListener implements View.OnClickListener {
   public final SerieDetailsActivity activity;

   public final MediaItem2 serie;

   public final BubbleSeekBar firstSeekBar;

   public final BubbleSeekBar secondSeekBar;

   public final BubbleSeekBar thirdSeekBar;

   public final BubbleSeekBar fourthSeekBar;

   public final Dialog dialog;

   public SubmitRatingClickListener(SerieDetailsActivity activity, MediaItem2 serie, BubbleSeekBar firstSeekBar, BubbleSeekBar secondSeekBar, BubbleSeekBar thirdSeekBar, BubbleSeekBar fourthSeekBar, Dialog dialog) {
      this.activity = activity;
      this.serie = serie;
      this.firstSeekBar = firstSeekBar;
      this.secondSeekBar = secondSeekBar;
      this.thirdSeekBar = thirdSeekBar;
      this.fourthSeekBar = fourthSeekBar;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      SerieDetailsActivity activity = this.activity;
      int code = SerieDetailsActivity.ZERO_CODE;
      // A stored user rating of exactly 0 counts as no previous rating.
      if (this.serie.getUserRating() != 0.0F) {
         // Combines the new rating with the user's previous one.
         double userRating = this.serie.getUserRating();
         // Averages the new and previous ratings. Math.round yields a long, which is halved as a
         // double: 8.4 with a previous 6 gives round(14.4) = 14, then 7.0.
         double rating = Math.round(AppUtils.computeRating(this.firstSeekBar.getProgressFloat(), this.secondSeekBar.getProgressFloat(), this.thirdSeekBar.getProgressFloat(), this.fourthSeekBar.getProgressFloat(), false) + userRating) / 2.0D;
         // Login is checked only after the rating has been computed; the check reads the user from
         // the activity's stored session.
         if (activity.sessionStore.getSession().getUser() != null) {
            // subscribeOn runs the request on the IO scheduler, and observeOn brings the result
            // back to the main thread, where the observer dismisses the dialog and shows toasts.
            activity.unusedConfig.submitReview(this.serie.getId(), rating, "serie").subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get()).subscribe(new ReviewSendObserver(activity, this.dialog, this.serie));
         } else {
            AppUtils.showToast(activity, activity.getString(R.string.review_require_login));
         }

      } else {
         // A first rating has nothing to average with, so it is sent on the bars' 0-10 scale:
         // a rating of 9 is sent as 9.0.
         double rating = Math.round(AppUtils.computeRating(this.firstSeekBar.getProgressFloat(), this.secondSeekBar.getProgressFloat(), this.thirdSeekBar.getProgressFloat(), this.fourthSeekBar.getProgressFloat(), false));
         if (activity.sessionStore.getSession().getUser() != null) {
            // RatingSendObserver rather than ReviewSendObserver, so a first rating gets the
            // rating_sent toast instead of review_sent.
            activity.unusedConfig.submitReview(this.serie.getId(), rating, "serie").subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get()).subscribe(new RatingSendObserver(activity, this.dialog, this.serie));
         } else {
            // The dialog stays open and no request is made.
            AppUtils.showToast(activity, activity.getString(R.string.review_require_login));
         }

      }
   }
}
