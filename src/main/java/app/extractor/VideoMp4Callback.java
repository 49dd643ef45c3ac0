/*
 * Finds the first quoted file: value ending in v.mp4 in a page body. It reports that value as one
 * Normal option, or an error when the page has none.
 */
package app.extractor;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.ResponseCallback;
import list.InterstitialLoader.ItemActionHolder;
import quality.QualityOption;

public final class VideoMp4Callback implements ResponseCallback {
    public final ItemActionHolder callback;

    public VideoMp4Callback(ItemActionHolder callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {

        ArrayList<QualityOption> results = new ArrayList<>();
        // The group stops at the first unescaped quote, so the match stays inside one value. The
        // dot before mp4 is unescaped and matches any character.
        Pattern p = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*v.mp4)\"", Pattern.MULTILINE);
        Matcher m = p.matcher(response);
        String url = m.find() ? m.group(1) : null;
        QualityOption option = new QualityOption();
        option.quality = "Normal";
        // This stays null when nothing matched, and then no option is added.
        option.url = url;
        if (url != null)
            results.add(option);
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
