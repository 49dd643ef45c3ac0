/*
 * Finds the first eval script in a page body, unpacks it with JsEvalParser and pulls an https .mp4
 * link out of its 'file' entry. That link goes to i1_2.q with the label Normal, and the holder
 * gets either the filled list or an error.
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
import js.JsEvalParser;
import androidx.datastore.preferences.protobuf.i1_2;

public final class EvalPlayerCallback implements ResponseCallback {
    public final ItemActionHolder callback;

    public EvalPlayerCallback(ItemActionHolder callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {

        ArrayList<QualityOption> results = null;
        // The match runs from eval to the end of that line, because dot stops at line breaks. With
        // no match, null is handed to the parser.
        Pattern p0 = Pattern.compile("eval(.*)", Pattern.MULTILINE);
        Matcher m0 = p0.matcher(response);
        String downloadUrl = m0.find() ? m0.group(0) : null;
        JsEvalParser jsEvalParser = new JsEvalParser(downloadUrl);
        if (jsEvalParser.detect()) {
            // The leading .* is greedy, so group 1 starts at a late https: that still allows a
            // match. The unescaped dot before mp4 matches any character.
            Pattern p = Pattern.compile("'file':'.*(https:.*.mp4).*'", Pattern.MULTILINE);
            Matcher m = p.matcher(jsEvalParser.unpack());
            String url = m.find() ? m.group(1) : null;
            if (url != null && url.length() > 0) {
                AppLogger.logger.log("URL IS : %s", url);
                results = new ArrayList<>();
                i1_2.q(url, "Normal", results);
                // An empty list after i1_2.q becomes null, so the holder sees an error instead of
                // success with no options.
                if (results.isEmpty())
                    results = null;
            }
        }

        if (results == null)
            callback.onError();
        else
            callback.onSuccess(results, false);
    }

    @Override
    public void onError(ANError anError) {
        callback.onError();
    }
}
