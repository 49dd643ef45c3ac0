/*
 * Mirrors ProgressUpdateObserver line for line. Each emitted DownloadState updates the owner's
 * progress layout, bar and size text, but only when it has downloaded bytes and belongs both to
 * the signed-in subscription's id and to this device. A state that fails any check is ignored
 * without feedback. An error hides only the progress text and leaves the bar and layout as they
 * were.
 */
package app.playback;

import android.annotation.SuppressLint;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import download.DownloadState;
import observers.ResultObserver;
import app.ui.AppUtils;

public final class ProgressUpdateObserverAlt implements ResultObserver {
    public final AdsManager.AdsManagerCallback owner;

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    @SuppressLint("TimberArgCount")
    public final void onNext(@NotNull Object o) {
        final DownloadState downloadState = (DownloadState) o;
        // A null downloaded count ends processing before any arithmetic, so the division below
        // never receives it.
        if (downloadState.getDownloadedBytes() != null) {
            if (owner.outer.authManager.loadSubscription().getId() != null) {
                // The user id is compared through intValue(), and the device id must equal
                // AppUtils.getDeviceId for this context.
                if (owner.outer.authManager.loadSubscription().getId().intValue() == downloadState.getUserId() && downloadState.getDeviceId().equals(AppUtils.getDeviceId(owner.outer.context))) {
                    // Counts pass through longValue() before the division. Example: 300 of 1200
                    // bytes gives 25.0 and the bar shows 25; 2 of 3 gives 66.67, cut to 66.
                    double currentBytes = downloadState.getDownloadedBytes().longValue();
                    double update = ((currentBytes * 100) / downloadState.getTotalBytes().longValue());
                    owner.binding.progressLayout.setVisibility(View.VISIBLE);
                    owner.binding.progressBar.setProgress((int) update);
                    owner.binding.progressText.setText(AppUtils.formatSize(android.support.v4.media.d_2.c(downloadState, downloadState.getTotalBytes().intValue()), true));
                }
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable throwable) {
        owner.binding.progressText.setVisibility(View.GONE);
    }

    @Override
    public final void onComplete() {
    }

    public ProgressUpdateObserverAlt(AdsManager.AdsManagerCallback owner) {
        this.owner = owner;
    }
}
