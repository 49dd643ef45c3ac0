/*
 * Reads the first file: "..." value from a page body, allowing whitespace after the colon and
 * backslash-escaped characters inside the quotes. It reports that value as one Normal option, or
 * an error when none is found.
 */
package app.extractor;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.ResponseCallback;
import list.InterstitialLoader.ItemActionHolder;
import quality.QualityOption;

public final class FileUrlCallback implements ResponseCallback {
    public final ItemActionHolder callback;

    public FileUrlCallback(ItemActionHolder callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {

        ArrayList<QualityOption> results = new ArrayList<>();
        // Group 1 keeps escape sequences as written. For the text file: "x\"y", the link is x\"y
        // with the backslash still in place.
        Pattern p = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*)\"", Pattern.MULTILINE);
        Matcher m = p.matcher(response);
        String url = m.find() ? m.group(1) : null;

        QualityOption qualityOption = new QualityOption();
        qualityOption.quality = "Normal";
        // This is null when nothing matched, and then no option is added.
        qualityOption.url = url;
        if (url != null)
            results.add(qualityOption);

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
