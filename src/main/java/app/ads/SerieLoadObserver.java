/*
 * Receives a loaded title and decides how to start it through the holder's playSerie. The first
 * season's first episode supplies the video list. If p_2.b returns 1 for the auth manager, the
 * title plays at once after the playback helper is prepared, whether premium is 1 or 0. Otherwise
 * the webview and watch-ads settings choose between a bottom webview dialog timed by
 * AnimeWebViewTimer, a rewarded ad tagged "serie", direct playback and the premium dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import com.zalmerix.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import model.EpisodeSource;
import serie.MediaItem2;
import app.ui.DialogHelper;
import app.ui.listeners.CastQueueUtil;
import disposable.Disposable;
import observers.ResultObserver;

public final class SerieLoadObserver implements ResultObserver {
    public final SourceListRenderer.SourceListHolder host;

    @Override
    public final void onNext(@NotNull Object obj) {
        MediaItem2 serie = (MediaItem2) obj;
        // A title without seasons or episodes throws here, and a null list skips the no-stream
        // check.
        List<EpisodeSource> list = serie.getSeasons().get(0).getEpisodes().get(0).getVideos();
        SourceListRenderer.SourceListHolder host = this.host;
        if (list != null && serie.getSeasons().get(0).getEpisodes().get(0).getVideos().isEmpty()) {
            DialogHelper.showNoStreamDialog(host.outer.context);
        } else if (serie.getPremium() == 1 && androidx.appcompat.app.p_2.b(host.outer.authManager) == 1) {
            host.outer.playbackHelper.prepare();
            host.playSerie(serie);
        } else if (serie.getPremium() == 0 && androidx.appcompat.app.p_2.b(host.outer.authManager) == 1) {
            host.outer.playbackHelper.prepare();
            host.playSerie(serie);
        } else {
            int webviewEnabled = host.outer.settings.getSettings().getEnableWebview();
            SourceListRenderer playerController = host.outer;
            // This point is reached only when premium is not 1 or p_2.b does not return 1. With
            // the webview enabled, every such title plays once the timer finishes.
            if (webviewEnabled == 1) {
                Dialog dialog = new Dialog(playerController.context);
                WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog, 1, R.layout.episode_webview, false));
                CastQueueUtil.copyWindowAttributes(dialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                // Stored on the renderer so that the timer can cancel and clear itself in
                // onFinish.
                playerController.timer = new AnimeWebViewTimer(this, dialog, serie).start();
                dialog.show();
                // The window attributes are applied after show.
                dialog.getWindow().setAttributes(params);
            } else if (playerController.settings.getSettings().getWatchAdsToUnlock() == 1 && serie.getPremium() != 1 && androidx.appcompat.app.p_2.b(playerController.authManager) == 0) {
                SourceListRenderer.SourceListHolder.showRewardedAd(serie, host, "serie");
            } else if (playerController.settings.getSettings().getWatchAdsToUnlock() == 0 && serie.getPremium() == 0) {
                host.playSerie(serie);
            } else if (androidx.appcompat.app.p_2.b(playerController.authManager) == 1 && serie.getPremium() == 0) {
                host.playSerie(serie);
            } else {
                DialogHelper.showPremiumDialog(playerController.context);
            }
        }
    }

    public SerieLoadObserver(SourceListRenderer.SourceListHolder host) {
        this.host = host;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Errors are dropped, so neither a dialog nor playback follows.
     */
    @Override
    public final void onError(@NotNull Throwable th) {
    }
}
