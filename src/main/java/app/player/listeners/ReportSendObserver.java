/*
 * Closes an episode report dialog and shows a localized confirmation toast once the report request
 * emits a result. Any emitted value counts as success. Errors, completion and subscription are
 * ignored, so the dialog stays open if the request fails.
 */
package app.player.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.zalmerix.R;

import disposable.Disposable;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;

import download.ResultStatus;

public final class ReportSendObserver implements ResultObserver {
   public final SeasonsAdapter.EpisodeHolder holder;

   public final Dialog dialog;

   public ReportSendObserver(SeasonsAdapter.EpisodeHolder holder, Dialog dialog) {
      this.holder = holder;
      this.dialog = dialog;
   }

   @Override
   public final void onNext(@NotNull Object result) {
      // The cast throws if the stream emits anything other than a ResultStatus.
      ResultStatus status = (ResultStatus)result;
      this.dialog.dismiss();
      // The toast context comes from the adapter that owns the holder.
      Context context = this.holder.getSeasonsAdapter().context;
      Toast.makeText(context, (CharSequence)context.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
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
