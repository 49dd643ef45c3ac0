/*
 * Shows download progress on an episode card as DownloadState updates arrive from a subscription.
 * Each onNext either zeroes and hides the card's progress bar and size text, or shows the bar with
 * a percentage and a formatted size. Subscribe, error and completion events are ignored.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.databinding.EpisodeCardBaseBinding;
import app.ui.AppUtils;
import disposable.Disposable;
import download.DownloadState;
import model.Episode;
import observers.ResultObserver;

public final class ProgressObserver implements ResultObserver {
    public final Episode episode;
    public final EpisodeAdapterOwner.EpisodeHolder owner;

    public ProgressObserver(EpisodeAdapterOwner.EpisodeHolder episodeHolder, Episode episode) {
        this.owner = episodeHolder;
        this.episode = episode;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    public final void onNext(@NotNull Object obj) {
        DownloadState downloadState = (DownloadState) obj;
        String id = downloadState.getId();
        Episode episode = this.episode;
        EpisodeAdapterOwner.EpisodeHolder episodeHolder = this.owner;
        // Progress is shown only for this episode's download by the current user.
        if (id == null || downloadState.getDownloaded() == null || !downloadState.getId().equals(String.valueOf(episode.getId())) || !AppUtils.getDeviceId(episodeHolder.outer.context).equals(downloadState.getUser())) {
            // A mismatch, or a missing id or downloaded count, resets the bar to 0 and hides both
            // views, so an update for another episode or user clears the card.
            episodeHolder.binding.progressBar.setProgress(0);
            EpisodeCardBaseBinding episodeCardBaseBinding = episodeHolder.binding;
            episodeCardBaseBinding.progressBar.setVisibility(View.GONE);
            episodeCardBaseBinding.sizeText.setVisibility(View.GONE);
            return;
        }
        // The percentage is computed as a double: 50 of 200 gives 25.0, drawn as 25 after the int
        // cast. A total of 0 gives Infinity or NaN, which the cast turns into Integer.MAX_VALUE or
        // 0.
        double intValue = (downloadState.getDownloaded().intValue() * 100.0d) / downloadState.getTotal().intValue();
        EpisodeCardBaseBinding episodeCardBaseBinding2 = episodeHolder.binding;
        episodeCardBaseBinding2.progressBar.setVisibility(View.VISIBLE);
        episodeCardBaseBinding2.progressBar.setProgress((int) intValue);
        // The size label shows what formatSize returns for the value derived from this state and
        // its total, with true as its flag.
        episodeCardBaseBinding2.sizeText.setText(AppUtils.formatSize(android.support.v4.media.d_2.c(downloadState, downloadState.getTotal().intValue()), true));
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onError(@NotNull Throwable th) {
    }

    @Override
    public final void onComplete() {
    }
}
