/*
 * Runs a ten-second countdown while an ad dialog is shown. On the first tick it loads the
 * configured ad page into the dialog's web view. When the countdown ends it dismisses the dialog
 * and reports the ad as completed for the held request. The shared webViewLoaded flag on
 * host.outer stops the page from loading more than once per run, and it is cleared at the end so
 * the next run loads it again.
 */
package app.playback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalmerix.R;

import serie.CastMediaRequest;
import app.playback.AdsManager.AdsManagerCallback;

public final class AdWebViewTimer extends CountDownTimer {
    public final AdsManagerCallback host;
    public final Dialog dialog;
    public final CastMediaRequest request;

    public AdWebViewTimer(final AdsManagerCallback host, final Dialog dialog, final CastMediaRequest request) {
        // Ten seconds in total with a tick each second. Because of the flag guard, only the first
        // tick does any work.
        super(10000L, 1000L);
        this.host = host;
        this.dialog = dialog;
        this.request = request;
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        this.host.onAdCompleted(this.request);
        // Reset after completion so a later ad run starts by loading the page again. Any timer
        // stored in adTimer is also cancelled and cleared, so the host no longer holds it.
        this.host.outer.webViewLoaded = false;
        if (this.host.outer.adTimer != null) {
            this.host.outer.adTimer.cancel();
            this.host.outer.adTimer = null;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onTick(final long interval) {
        if (!this.host.outer.webViewLoaded) {
            final WebView webView = this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            final WebSettings webSettings = webView.getSettings();
            // Extra windows are turned off, so script or links on the page cannot open new windows
            // from the dialog.
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            webView.loadUrl(this.host.outer.settingsManager.getSettings().getAdWebViewUrl());
            this.host.outer.webViewLoaded = true;
        }
    }
}
