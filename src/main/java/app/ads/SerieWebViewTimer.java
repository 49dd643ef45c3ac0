/*
 * Drives the webview dialog opened by AnimeLoadObserver. On its first tick it loads the configured
 * webview ads URL, or BASE_URL plus "webview", into the dialog's WebView. After ten seconds it
 * dismisses the dialog and plays the title through the holder's playAnime. It shares the
 * renderer's webViewLoaded flag and stored timer with AnimeWebViewTimer, so each run loads the
 * page once and clears both when it ends.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalmerix.R;

import serie.MediaItem2;
import app.ui.AppSettings;

public final class SerieWebViewTimer extends CountDownTimer {
    public final AnimeLoadObserver observer;
    public final Dialog dialog;
    public final MediaItem2 item;

    @Override
    public final void onFinish() {
        Dialog dialog = this.dialog;
        dialog.dismiss();
        AnimeLoadObserver observer = this.observer;
        int unsetValue = SourceListRenderer.SourceListHolder.UNSET_VALUE;
        // Playback starts only after the dialog is dismissed.
        observer.host.playAnime(this.item);
        SourceListRenderer playerController = observer.host.outer;
        // Reset here so that the next timer loads its page again.
        playerController.webViewLoaded = false;
        CountDownTimer countDownTimer = playerController.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            observer.host.outer.timer = null;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onTick(long j) {
        AnimeLoadObserver observer = this.observer;
        // Ticks come every second, but the flag limits the load to the first tick.
        if (!observer.host.outer.webViewLoaded) {
            WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            // JavaScript is not switched on here, so the WebView keeps its default setting, which
            // is off.
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            if (observer.host.outer.settings.getSettings().getWebviewAdsUrl() == null || observer.host.outer.settings.getSettings().getWebviewAdsUrl().isEmpty()) {
                webView.loadUrl(AppSettings.BASE_URL + "webview");
            } else {
                webView.loadUrl(observer.host.outer.settings.getSettings().getWebviewAdsUrl());
            }
            observer.host.outer.webViewLoaded = true;
        }
    }

    public SerieWebViewTimer(AnimeLoadObserver animeLoadObserver, Dialog dialog, MediaItem2 item) {
        // Runs for 10000 ms and ticks every 1000 ms.
        super(10000L, 1000L);
        this.observer = animeLoadObserver;
        this.dialog = dialog;
        this.item = item;
    }
}
