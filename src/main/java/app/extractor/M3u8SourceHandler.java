/*
 * Scans a page body for a quoted file value ending in m3u8. If one is found, it is wrapped in a
 * single QualityOption labelled "Normal" that goes straight to onSuccess with false, without
 * passing through i1_2. A network failure and a page without a match both end in onError.
 */
package app.extractor;

import android.content.Context;
import android.widget.Toast;

import listeners.ResponseCallback;
import logging.AppLogger;
import quality.QualityOption;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class M3u8SourceHandler implements ResponseCallback {
    public final list.InterstitialLoader.ItemActionHolder listener;
    public final Context context;

    public M3u8SourceHandler(final Context context, final list.InterstitialLoader.ItemActionHolder listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override // listeners.ResponseCallback
    public void onError(final ANError anError) {
        this.listener.onError();
    }

    @Override // listeners.ResponseCallback
    public void onResponse(final String responseBody) {
        final ArrayList<QualityOption> sources = new ArrayList<>();
        final Matcher matcher = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"", 8).matcher(responseBody);
        String fileUrl = null;
        if (matcher.find()) {
            fileUrl = matcher.group(1);
        }
        if (fileUrl != null && !fileUrl.isEmpty()) {
            AppLogger.tree.log("URI %s", fileUrl);
            final QualityOption option = new QualityOption();
            option.quality = "Normal";
            option.url = fileUrl;
            sources.add(option);
            if (sources.isEmpty()) {
                this.listener.onError();
            } else {
                this.listener.onSuccess(sources, false);
            }
        } else {
            // When no playlist url is found, the user sees a short toast. The listener gets
            // onError.
            Toast.makeText(this.context, "Error", Toast.LENGTH_SHORT).show();
            this.listener.onError();
        }
    }
}
