/*
 * Looks in a page body for a quoted file: link ending in m3u8 and, failing that, one ending in
 * mp4. The first link found is reported as a single Normal option. Each attempt also writes the
 * link, or null, into the static UrlHolder.currentUrl, and the option reads it back from there.
 */
package app.extractor;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.ResponseCallback;
import list.InterstitialLoader.ItemActionHolder;
import quality.QualityOption;
import logging.AppLogger;

public final class HlsOrMp4Callback implements ResponseCallback {
    public final ItemActionHolder callback;

    public HlsOrMp4Callback(ItemActionHolder callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {

        ArrayList<QualityOption> results = new ArrayList<>();
        // The group cannot cross an unescaped quote, so the match stays inside one quoted value.
        // The dot before m3u8 is unescaped and matches any character.
        Pattern p_hls = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"", Pattern.MULTILINE);
        Matcher m_hls = p_hls.matcher(response);
        String url = m_hls.find() ? m_hls.group(1) : null;
        // This is set before the check, so a miss overwrites any link left over from an earlier
        // response with null.
        UrlHolder.currentUrl = url;
        if (url == null || url.isEmpty()) {
            Pattern p = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.mp4)\"", Pattern.MULTILINE);
            Matcher m = p.matcher(response);
            url = m.find() ? m.group(1) : null;
            UrlHolder.currentUrl = url;
            QualityOption option = new QualityOption();
            option.quality = "Normal";
            // This is null when neither pattern matched; then no option is added and onError
            // runs.
            option.url = UrlHolder.currentUrl;
            if (url != null)
                results.add(option);
            AppLogger.logger.log("URL IS : %s", UrlHolder.currentUrl);
        } else {
            AppLogger.logger.log("URL IS : %s", UrlHolder.currentUrl);
            QualityOption option = new QualityOption();
            option.quality = "Normal";
            option.url = UrlHolder.currentUrl;
            results.add(option);
        }
        if (results.isEmpty())
            callback.onError();
        else
            callback.onSuccess(results, false);
    }

    @Override
    public void onError(ANError anError) {
        callback.onError();
    }
}
