/*
 * Observer that draws one episode row's download progress from the DownloadState values it
 * receives. Each state is matched to the row by episode id and by profile, using this device's id
 * as the profile. A match shows the progress bar and the remaining-size text, and anything else
 * resets and hides them. Subscription and completion are ignored, and errors leave the row as it
 * was.
 */
package app.player.ads2;

import android.annotation.SuppressLint;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.ui.AppUtils;
import disposable.Disposable;
import download.DownloadState;
import model.Episode;
import observers.ResultObserver;

public final class DownloadProgressObserver implements ResultObserver {

    public final Episode episode;
    public final EpisodeAdapter2.EpisodeViewHolder holder;

    public DownloadProgressObserver(EpisodeAdapter2.EpisodeViewHolder holder, Episode episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onNext(@NotNull Object t) {
        DownloadState state = (DownloadState) t;
        // All four checks must hold, and the two null checks come first so the equals calls and
        // the later arithmetic never touch a null.
        boolean matchesDownload =
                state.getId() != null &&
                state.getDownloaded() != null &&
                state.getId().equals(String.valueOf(episode.getId())) &&
                AppUtils.getDeviceId(holder.adapter.context)
                        .equals(state.getProfileId());
        if (matchesDownload) {
            // Example: 25 downloaded out of 200 total gives 12.5, which shows as 12 because the
            // int cast truncates.
            double percentage = state.getDownloaded() * 100.0 / state.getTotal();

            holder.binding.progressBar.setVisibility(View.VISIBLE);
            holder.binding.progressBar.setProgress((int) percentage);
            holder.binding.remainingText.setVisibility(View.VISIBLE);
            holder.binding.remainingText.setText(
                    AppUtils.formatSize(android.support.v4.media.d_2.c(state, state.getTotal()), true));

        } else {
            holder.binding.progressBar.setProgress(0);
            holder.binding.progressBar.setVisibility(View.GONE);
            holder.binding.remainingText.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable e) {
        // Ignored
    }

    @Override
    public void onComplete() {
    }
}
