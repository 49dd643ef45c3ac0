/*
 * Receives a loaded title and decides how to start it through the holder's playAnime. The decision
 * uses the first season's first episode's video list, the title's premium flag, the value p_2.b
 * returns for the auth manager, and the webview and watch-ads settings. Depending on these values
 * it shows a no-stream dialog, plays the title, opens a bottom webview dialog timed by
 * SerieWebViewTimer, asks for a rewarded ad tagged "anime", or shows the premium dialog. Only
 * onNext has a body.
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

public final class AnimeLoadObserver implements ResultObserver {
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
            host.playAnime(serie);
        } else {
            int webviewEnabled = host.outer.settings.getSettings().getEnableWebview();
            SourceListRenderer playerController = host.outer;
            // The webview check runs before any premium test, so every title that reaches it plays
            // when the timer finishes.
            if (webviewEnabled == 1) {
                Dialog dialog = new Dialog(playerController.context);
                WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog, 1, R.layout.episode_webview, false));
                CastQueueUtil.copyWindowAttributes(dialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                // The timer is stored on the renderer, where the timer clears it again when it
                // finishes.
                playerController.timer = new SerieWebViewTimer(this, dialog, serie).start();
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else if (playerController.settings.getSettings().getWatchAdsToUnlock() == 1 && serie.getPremium() != 1 && androidx.appcompat.app.p_2.b(playerController.authManager) == 0) {
                SourceListRenderer.SourceListHolder.showRewardedAd(serie, host, "anime");
            } else if (playerController.settings.getSettings().getWatchAdsToUnlock() == 0 && serie.getPremium() == 0) {
                host.playAnime(serie);
            } else if (androidx.appcompat.app.p_2.b(playerController.authManager) == 1 && serie.getPremium() == 0) {
                host.playAnime(serie);
            } else {
                DialogHelper.showPremiumDialog(playerController.context);
            }
        }
    }

    public AnimeLoadObserver(SourceListRenderer.SourceListHolder host) {
        this.host = host;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Errors from the source are dropped, so neither a dialog nor playback follows.
     */
    @Override
    public final void onError(@NotNull Throwable th) {
    }
}
