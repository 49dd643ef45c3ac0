/*
 * Shows a web page full screen: onCreate binds the layout, hides the system UI, turns on cookies
 * and scripting in the WebView, then loads the URL passed in the "link" extra.
 */
package com.zalmerix.ui.player.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.datastore.preferences.protobuf.i1_2;

import com.zalmerix.R;

import app.databinding.WebViewBinding;
import prefs.SessionManager;
import app.ui.AppUtils;

public class EmbedActivity extends AppCompatActivity {
    public WebViewBinding binding;
    public SessionManager presenter;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        i1_2.n(this);
        super.onCreate(savedInstanceState);
        binding =
                (WebViewBinding) androidx.databinding.DataBindingUtil.setContentView(
                        this, R.layout.activity_embed);

        AppUtils.hideSystemUi(this);
        AppUtils.setupWindow(this,true,0);
        String url = getIntent().getStringExtra("link");

        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are set per WebView, so this needs the bound view, which exists only
        // after setContentView has run.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The user agent string is read from the session's settings object each time the screen is
        // created.
        binding.webView.getSettings().setUserAgentString(presenter.getSettings().getUserAgent());
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setAllowContentAccess(true);
        // Runs after every setting above, so the first request already uses the cookie policy,
        // scripting and user agent.
        binding.webView.loadUrl(url);

    }
}
