/*
 * Updates the download progress views in host.binding from the DownloadState values a subscription
 * emits. Each state is checked first: it must have a downloaded byte count, its user id must match
 * the saved subscription's id, and its device id must match this device. Only then are the
 * progress bar and size text shown; an error hides the size text.
 */
package app.playback;

import android.annotation.SuppressLint;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import download.DownloadState;
import app.playback.AdsManager.AdsManagerCallback;
import observers.ResultObserver;
import app.ui.AppUtils;

public final class DownloadProgressObserver implements ResultObserver {
    public final AdsManagerCallback host;

    public DownloadProgressObserver(final AdsManagerCallback host) {
        this.host = host;
    }

    @Override
    public final void onSubscribe(@NotNull final Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final void onError(@NotNull final Throwable throwable) {
        // Only the size text is hidden; the progress layout keeps its current visibility.
        this.host.binding.downloadSizeText.setVisibility(View.GONE);
    }

    @SuppressLint({"TimberArgCount"})
    @Override
    public final void onNext(@NotNull final Object o) {
        final DownloadState downloadState = (DownloadState) o;
        // States with no downloaded count are skipped before the division below reads it.
        if (downloadState.getDownloadedBytes() == null) return;
        // No subscription id means no progress is shown for any state.
        if (this.host.outer.authManager.loadSubscription().getId() == null) return;
        if (this.host.outer.authManager.loadSubscription().getId() != downloadState.getUserId()) return;
        if (!downloadState.getDeviceId().equals(AppUtils.getDeviceId(this.host.outer.context))) return;
        // Percent of the total. For example, 250 of 1000 bytes gives 25.0, which becomes 25 for
        // the bar.
        final double percent = 100.0 * downloadState.getDownloadedBytes() / downloadState.getTotalBytes();
        this.host.binding.downloadProgressLayout.setVisibility(View.VISIBLE);
        this.host.binding.downloadProgressBar.setProgress((int) percent);
        this.host.binding.downloadSizeText.setText(AppUtils.formatSize(
                android.support.v4.media.d_2.c(downloadState, downloadState.getTotalBytes().intValue()), true));
    }
}
