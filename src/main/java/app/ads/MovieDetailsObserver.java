/*
 * Receives results for a source-list holder and starts MovieDetailsActivity from the adapter's
 * context for each emitted item. Subscription and completion are ignored, so one activity starts
 * per item received.
 */
package app.ads;

import observers.ResultObserver;

import disposable.Disposable;

import android.content.Intent;

import com.zalmerix.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import serie.MediaItem2;

import app.ui.DialogHelper;

/**
 * Opens movie details with the received item under "movie". The result must be a MediaItem2. Any
 * error shows the no-stream dialog.
 */
public final class MovieDetailsObserver implements ResultObserver {
   public final SourceListRenderer.SourceListHolder owner;

   public MovieDetailsObserver(SourceListRenderer.SourceListHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onSubscribe(@NotNull Disposable d) {
   }

   @Override
   public final void onNext(Object outData) {
      // Any value that is not a MediaItem2 throws ClassCastException before an intent is built.
      MediaItem2 media = (MediaItem2) outData;
      Intent intent = new Intent(this.owner.adapter().context, MovieDetailsActivity.class);
      intent.putExtra("movie", media);
      this.owner.adapter().context.startActivity(intent);
   }

   @Override
   public final void onComplete() {
   }

   @Override
   public final void onError(Throwable e) {
      DialogHelper.showNoStreamDialog(this.owner.adapter().context);
   }
}
