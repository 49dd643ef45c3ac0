/*
 * Drives the webview dialog opened by SerieLoadObserver. On the first tick it loads either the
 * configured webview ads URL or the BASE_URL "webview" page into the dialog's WebView. After ten
 * seconds it dismisses the dialog and plays the title through the holder's playSerie. The
 * renderer's webViewLoaded flag, which it shares with SerieWebViewTimer, makes the page load only
 * once per run, and onFinish clears both that flag and the stored timer.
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

public final class AnimeWebViewTimer extends CountDownTimer {
    public final SerieLoadObserver observer;
    public final Dialog dialog;
    public final MediaItem2 item;

    @Override
    public final void onFinish() {
        Dialog dialog = this.dialog;
        dialog.dismiss();
        SerieLoadObserver observer = this.observer;
        int unsetValue = SourceListRenderer.SourceListHolder.UNSET_VALUE;
        // Playback starts only after the dialog is dismissed.
        observer.host.playSerie(this.item);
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
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public final void onTick(long j) {
        SerieLoadObserver observer = this.observer;
        // Ticks come every second, but the shared flag limits the page load to the first tick.
        if (!observer.host.outer.webViewLoaded) {
            WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured URL falls back to BASE_URL plus "webview".
            if (observer.host.outer.settings.getSettings().getWebviewAdsUrl() == null || observer.host.outer.settings.getSettings().getWebviewAdsUrl().isEmpty()) {
                webView.loadUrl(AppSettings.BASE_URL + "webview");
            } else {
                webView.loadUrl(observer.host.outer.settings.getSettings().getWebviewAdsUrl());
            }
            observer.host.outer.webViewLoaded = true;
        }
    }

    public AnimeWebViewTimer(SerieLoadObserver serieLoadObserver, Dialog dialog, MediaItem2 item) {
        // Runs for 10000 ms and ticks every 1000 ms.
        super(10000L, 1000L);
        this.observer = serieLoadObserver;
        this.dialog = dialog;
        this.item = item;
    }
}
