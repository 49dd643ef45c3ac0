package app.extractor;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.ResponseCallback;
import list.InterstitialLoader.ItemActionHolder;
import quality.QualityOption;
import text.StringChecks;
import logging.AppLogger;

/**
 * Builds a request URL from a /pass_md5/ path in the page, logs it and hands it to the callback.
 */
public final class PassMd5Callback implements ResponseCallback {
    public final ItemActionHolder callback;

    public PassMd5Callback(ItemActionHolder callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // Matches from /pass_md5/ up to the next single quote, which ends a quoted JS string.
        Pattern dodstream_pass = Pattern.compile("/pass_md5/[^']*", Pattern.MULTILINE);
        Matcher match_dodstream_pass = dodstream_pass.matcher(response);
        String url_md5 = match_dodstream_pass.find() ? match_dodstream_pass.group() : "";
        String url = url_md5 + "zUEJeL3mUN?token=";
        String pattern1 = "/";

        // Appends the part after the last "/", if there is one
        if (!StringChecks.isEmpty(url_md5) && !StringChecks.isEmpty(pattern1)) {
            int i = url_md5.lastIndexOf(pattern1);
            // If the last "/" is the final character, nothing follows it, so nothing is appended.
            if (i != -1 && i != url_md5.length() - pattern1.length()) {
                url += url_md5.substring(i + pattern1.length());
            }
        }
        AppLogger.logger.log("URL IS : %s", url);
        // A page without a /pass_md5/ path gives no link.
        if (StringChecks.isEmpty(url_md5)) {
            callback.onError();
        } else {
            QualityOption option = new QualityOption();
            option.quality = "Normal";
            option.url = url;
            ArrayList<QualityOption> results = new ArrayList<>();
            results.add(option);
            callback.onSuccess(results, false);
        }
    }

    @Override
    public void onError(ANError anError) {
        callback.onError();
    }
}
