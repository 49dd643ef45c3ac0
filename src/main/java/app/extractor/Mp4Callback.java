/*
 * Scans a page body for the first quoted file: value ending in v.mp4. It reports that value as a
 * single Normal option, or an error when no such value is present.
 */
package app.extractor;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.ResponseCallback;
import list.InterstitialLoader.ItemActionHolder;
import quality.QualityOption;

public final class Mp4Callback implements ResponseCallback {
    public final ItemActionHolder callback;

    public Mp4Callback(ItemActionHolder callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {

        ArrayList<QualityOption> results = new ArrayList<>();
        // The dot in v.mp4 is unescaped, so any character may stand between v and mp4. Backslash
        // escapes inside the quotes stay in the link as written.
        Pattern p = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*v.mp4)\"", Pattern.MULTILINE);
        Matcher m = p.matcher(response);
        String url = m.find() ? m.group(1) : null;
        QualityOption option = new QualityOption();
        option.quality = "Normal";
        // This is null when nothing matched, and then the option is not added.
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
