/*
 * Shows download progress on the owner's binding for each DownloadState the observed source emits.
 * onNext draws progress only when all of these hold: the state has downloaded bytes, the signed-in
 * subscription has an id, the state's user id matches that id, and its device id matches this
 * device. Any other state is dropped without feedback. An error hides the progress text, and
 * subscription and completion need no handling.
 */
package app.playback;

import android.annotation.SuppressLint;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import download.DownloadState;
import observers.ResultObserver;
import app.ui.AppUtils;

public final class ProgressUpdateObserver implements ResultObserver {
    public final AdsManager.AdsManagerCallback owner;

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    @SuppressLint("TimberArgCount")
    public final void onNext(@NotNull Object o) {
        final DownloadState downloadState = (DownloadState) o;
        if (downloadState.getDownloadedBytes() != null) {
            if (owner.outer.authManager.loadSubscription().getId() != null) {
                // Both checks must pass, so a download started for another account or on another
                // device never touches this screen's bar.
                if (owner.outer.authManager.loadSubscription().getId().intValue() == downloadState.getUserId() && downloadState.getDeviceId().equals(AppUtils.getDeviceId(owner.outer.context))) {
                    // Both counts are read through longValue() before dividing. Example: 512 of
                    // 2048 bytes gives 25.0, so the bar shows 25; 1 of 3 gives 33.33, cut to 33 by
                    // the int cast.
                    double currentBytes = downloadState.getDownloadedBytes().longValue();
                    double update = ((currentBytes * 100) / downloadState.getTotalBytes().longValue());
                    owner.binding.progressLayout.setVisibility(View.VISIBLE);
                    owner.binding.progressBar.setProgress((int) update);
                    // The label is formatSize applied to a value derived from the state and from
                    // the total's intValue().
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

    public ProgressUpdateObserver(AdsManager.AdsManagerCallback owner) {
        this.owner = owner;
    }
}
