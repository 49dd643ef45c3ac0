/*
 * Observer that shows or hides an episode row's progress bar and "min remaining" text from
 * DownloadState values. Progress is drawn only when the state's id matches the episode id and its
 * profile id matches this device's id; every other value hides both views. Errors, subscription
 * and completion are ignored, so the row keeps whatever it showed last.
 */
package app.player.ads2;

import android.annotation.SuppressLint;
import android.view.View;

import app.databinding.EpisodeRowBinding;
import disposable.Disposable;
import download.DownloadState;
import model.Episode;
import observers.ResultObserver;

import org.jetbrains.annotations.NotNull;

import app.ui.AppUtils;

public final class DownloadProgressListener implements ResultObserver {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Episode episode;
    public DownloadProgressListener(EpisodeAdapter.EpisodeViewHolder holder, Episode episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    @SuppressLint("TimberArgCount")
    public final void onNext(@NotNull Object obj) {
        DownloadState progress = (DownloadState) obj;
        String progressId = progress.getId();
        EpisodeAdapter.EpisodeViewHolder h = holder;
        // The conditions are checked left to right, so a null id or a null downloaded amount hides
        // the row before equals or intValue can dereference it.
        if (progressId == null || progress.getDownloaded() == null || !progressId.equals(String.valueOf(episode.getId())) || !AppUtils.getDeviceId(h.adapter.context).equals(progress.getProfileId())) {
            // The bar is reset to 0 before hiding, so a hidden bar keeps no percentage from an
            // earlier episode bound to this reused row.
            h.binding.progressBar.setProgress(0);
            EpisodeRowBinding binding = h.binding;
            binding.progressBar.setVisibility(View.GONE);
            h.binding.remainingText.setVisibility(View.GONE);
        } else {
            EpisodeRowBinding binding2 = h.binding;
            // In ms: 30 of 120 minutes watched gives 25.0, so the bar shows 25 and the text reads
            // "90 min remaining". The bar truncates: 33.6 shows 33.
            double downloaded = progress.getDownloaded().intValue();
            double total = progress.getTotal().intValue();
            double percentage = (downloaded * 100.0d) / total;
            // Both views are made visible on every match, because a prior non-matching value may
            // have hidden them on this same row.
            binding2.progressBar.setVisibility(View.VISIBLE);
            binding2.remainingText.setVisibility(View.VISIBLE);
            binding2.progressBar.setProgress((int) percentage);
            binding2.remainingText.setText((progress.getTotal() - progress.getDownloaded()) / 60000 + " min remaining");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override public void onError(@NotNull Throwable th) {
    }

    @Override public void onSubscribe(@NotNull Disposable disposable) {}
    @Override public void onComplete() {}
}
