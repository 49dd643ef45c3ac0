/*
 * Looks for the first quoted file value ending in mp4 in the body, logs it, and passes a
 * one-element list to onSuccess with false. When nothing matches, the listener gets onError
 * instead. There is no toast here and no i1_2 step.
 */
package app.extractor;

import listeners.ResponseCallback;
import logging.AppLogger;
import quality.QualityOption;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Mp4SourceHandler implements ResponseCallback {
    public final list.InterstitialLoader.ItemActionHolder listener;

    public Mp4SourceHandler(final list.InterstitialLoader.ItemActionHolder listener) {
        this.listener = listener;
    }

    @Override // listeners.ResponseCallback
    public void onError(final ANError anError) {
        this.listener.onError();
    }

    @Override // listeners.ResponseCallback
    public void onResponse(final String responseBody) {
        final ArrayList<QualityOption> sources = new ArrayList<>();
        // Flag 8 is Pattern.MULTILINE. Any character may stand before mp4, and escaped quotes
        // inside the value are kept in the capture.
        final Matcher matcher = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.mp4)\"", 8).matcher(responseBody);
        String fileUrl = null;
        if (matcher.find()) {
            fileUrl = matcher.group(1);
        }

        // fileUrl is logged before the null check, so the no-match path also reaches the log.
        AppLogger.tree.log("URI %s", fileUrl);
        // At most one entry labelled "Normal" is built, and only when a file URL was found, so the
        // list passed on has one element or none.
        final QualityOption option = new QualityOption();
        option.quality = "Normal";
        option.url = fileUrl;
        if (fileUrl != null) {
            sources.add(option);
        }
        if (sources.isEmpty()) {
            this.listener.onError();
        } else {
            this.listener.onSuccess(sources, false);
        }
    }
}
