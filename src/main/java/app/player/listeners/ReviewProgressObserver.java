/*
 * Shows download progress on one episode row from a stream of DownloadState events. An event
 * updates the row's progress bar and remaining-size text only when its item id matches the episode
 * number as a string and its owner is this device. Any other event resets the bar to zero and
 * hides both widgets. Subscription, completion and errors are ignored.
 */
package app.player.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import app.databinding.EpisodeItemBinding;
import app.ui.AppUtils;

import disposable.Disposable;

import download.DownloadState;

import model.Episode;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;

public final class ReviewProgressObserver implements ResultObserver {
   public final SeasonsAdapter.EpisodeHolder holder;

   public final Episode episode;

   public ReviewProgressObserver(SeasonsAdapter.EpisodeHolder holder, Episode episode) {
      this.holder = holder;
      this.episode = episode;
   }

   @Override
   @SuppressLint({"TimberArgCount", "SetTextI18n"})
   public final void onNext(@NotNull Object result) {
      DownloadState state = (DownloadState)result;
      // The episode number is compared as text, so episode 3 matches item id "3". The null checks
      // come first so equals cannot throw on a missing id.
      if (state.getItemId() != null && state.getDownloadedBytes() != null && state.getItemId().equals(String.valueOf(this.episode.getNumber())) && AppUtils.getDeviceId(this.holder.getSeasonsAdapter().context).equals(state.getOwnerId())) {
         // Percent from the int byte counts: 300 of 1200 gives 25.0, which is set as 25.
         double percent = (double)state.getDownloadedBytes().intValue() * 100.0 / (double)state.getTotalBytes().intValue();
         EpisodeItemBinding binding = this.holder.binding;
         binding.resumeProgress.setVisibility(View.VISIBLE);
         binding.resumeProgress.setProgress((int)percent);
         binding.remainingTimeText.setText((CharSequence)AppUtils.formatSize(android.support.v4.media.d_2.c(state, state.getTotalBytes().intValue()), true));
      } else {
         // The bar is zeroed before it is hidden, so it shows 0 until the next matching event
         // updates it.
         this.holder.binding.resumeProgress.setProgress(0);
         EpisodeItemBinding binding = this.holder.binding;
         binding.resumeProgress.setVisibility(View.GONE);
         binding.remainingTimeText.setVisibility(View.GONE);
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
