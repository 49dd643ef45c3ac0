/*
 * Counts down ten seconds in one-second steps while a sheet shows a web page, then closes the
 * sheet and plays the episode at position through the row. The first tick sets up the WebView and
 * loads the page, and pageLoaded keeps later ticks from repeating it. onFinish also clears the
 * adapter's countDownTimer so the adapter no longer holds this timer.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalmerix.R;

import app.ui.AppSettings;
import model.Episode2;

/**
 * Ten seconds of the configured web page (episode_webview) before a latest episode plays. The
 * page loads on the first tick; when the time is up the sheet closes and the episode plays.
 */
public final class EpisodeCountDownTimer extends CountDownTimer {
    public final LatestEpisodesAdapter.EpisodeViewHolder holder;
    public final Dialog dialog;
    public final Episode2 episode;
    public final int position;
    /** Set once the page was asked for, so later ticks do not reload it. */
    public boolean pageLoaded = false;

    public EpisodeCountDownTimer(LatestEpisodesAdapter.EpisodeViewHolder holder, Dialog dialog, Episode2 episode, int position) {
        // 10000 ms in all with a 1000 ms interval, so onTick runs about once a second before
        // onFinish.
        super(10000L, 1000L);
        this.holder = holder;
        this.dialog = dialog;
        this.episode = episode;
        this.position = position;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onTick(long millisUntilFinished) {
        if (!pageLoaded) {
            WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            WebSettings settings = webView.getSettings();
            // Script runs on the page, but windows it tries to open are refused.
            settings.setJavaScriptEnabled(true);
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.setWebViewClient(new WebViewClient());
            String link = holder.adapter().settings.getSettings().getWebviewLink();
            // No configured page falls back to the backend's "webview" page.
            webView.loadUrl(link != null && !link.isEmpty() ? link : AppSettings.baseUrl + "webview");
            pageLoaded = true;
        }
    }

    @Override
    public void onFinish() {
        // The sheet closes first, the episode plays, and the adapter's reference is cleared last.
        dialog.dismiss();
        holder.playEpisode(episode, position);
        holder.adapter().countDownTimer = null;
    }
}
