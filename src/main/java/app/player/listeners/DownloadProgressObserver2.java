/*
 * Drives the download progress widgets on the series details screen from a stream of DownloadState
 * events. An event updates the bar and size text only when it is for this request's series
 * download type and was issued by this device. Any other event resets the bar to zero and hides
 * the whole progress area. Subscription, completion and errors are ignored.
 */
package app.player.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import app.ui.AppUtils;

import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import disposable.Disposable;

import download.DownloadState;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;

import serie.CastMediaRequest;

public final class DownloadProgressObserver2 implements ResultObserver {
   public final SerieDetailsActivity activity;

   public final CastMediaRequest request;

   public DownloadProgressObserver2(SerieDetailsActivity activity, CastMediaRequest request) {
      this.activity = activity;
      this.request = request;
   }

   @Override
   @SuppressLint({"TimberArgCount", "SetTextI18n"})
   public final void onNext(@NotNull Object result) {
      DownloadState state = (DownloadState)result;
      // All four checks must hold. The null checks run first so the equals calls that follow
      // cannot throw on a missing item id or byte count.
      if (state.getItemId() != null && state.getDownloadedBytes() != null && state.getItemId().equals(this.request.DOWNLOAD_TYPE_SERIE) && AppUtils.getDeviceId(this.activity).equals(state.getOwnerId())) {
         // Percent from the int values of the byte counts: 50 of 200 bytes gives 25.0, which is
         // set as 25 after the int cast below.
         double percent = (double)state.getDownloadedBytes().intValue() * 100.0 / (double)state.getTotalBytes().intValue();
         this.activity.unityAdConfig.progressContainer.setVisibility(View.VISIBLE);
         this.activity.unityAdConfig.downloadProgress.setVisibility(View.VISIBLE);
         this.activity.unityAdConfig.downloadProgress.setProgress((int)percent);
         this.activity.unityAdConfig.progressText.setText((CharSequence)AppUtils.formatSize(android.support.v4.media.d_2.c(state, state.getTotalBytes().intValue()), true));
      } else {
         // Events for other items or other devices hide every progress widget, so earlier progress
         // is not left on screen.
         this.activity.unityAdConfig.downloadProgress.setProgress(0);
         this.activity.unityAdConfig.downloadProgress.setVisibility(View.GONE);
         this.activity.unityAdConfig.progressText.setVisibility(View.GONE);
         this.activity.unityAdConfig.progressContainer.setVisibility(View.GONE);
      }

   }

   @Override
   public final void onSubscribe(@NotNull Disposable disposable) {
   }

   @Override
   public final void onComplete() {
   }

   @Override
   @SuppressLint({"ClickableViewAccessibility"})
   public final void onError(@NotNull Throwable error) {
   }
}
