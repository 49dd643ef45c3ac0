/*
 * Handles the server response to a first rating of a series. On success it dismisses the rating
 * dialog, confirms with the rating_sent toast, asks the view model to reload this series by id and
 * runs the activity's observeViewModel again. On error it shows the error message in a toast and
 * leaves the dialog open.
 */
package app.player.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.zalmerix.R;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import disposable.Disposable;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;

import serie.MediaItem2;

public final class RatingSendObserver implements ResultObserver {
   public final SerieDetailsActivity activity;

   public final Dialog dialog;

   public final MediaItem2 serie;

   public RatingSendObserver(SerieDetailsActivity activity, Dialog dialog, MediaItem2 serie) {
      this.activity = activity;
      this.dialog = dialog;
      this.serie = serie;
   }

   @Override
   @SuppressLint({"NotifyDataSetChanged"})
   public final void onNext(@NotNull Object result) {
      this.dialog.dismiss();
      Toast.makeText(this.activity, R.string.rating_sent, Toast.LENGTH_SHORT).show();
      this.activity.serieViewModel.refreshSerie(this.serie.getId());
      this.activity.observeViewModel();
   }

   @Override
   public final void onSubscribe(@NotNull Disposable disposable) {
   }

   @Override
   public final void onComplete() {
   }

   @Override
   public final void onError(@NotNull Throwable error) {
      Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
   }
}
