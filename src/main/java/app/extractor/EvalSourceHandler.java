/*
 * Does the same extraction as the dialog variant, but silently. The first eval line of the
 * response is unpacked by JsEvalParser, and a quoted file URL and a quoted label are read from the
 * unpacked script and passed to i1_2.q with a new list. Only a non-empty list reaches onSuccess,
 * after i1_2.s, with true. A missing eval, a failed detect, an empty URL or an empty list all end
 * in onError with no toast or logging.
 */
package app.extractor;

import listeners.ResponseCallback;
import quality.QualityOption;
import js.JsEvalParser;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EvalSourceHandler implements ResponseCallback {
    public final list.InterstitialLoader.ItemActionHolder listener;

    public EvalSourceHandler(final list.InterstitialLoader.ItemActionHolder listener) {
        this.listener = listener;
    }

    @Override // listeners.ResponseCallback
    public void onError(final ANError anError) {
        this.listener.onError();
    }

    @Override // listeners.ResponseCallback
    public void onResponse(final String s) {
        ArrayList<QualityOption> sources = null;
        final Matcher matcher = Pattern.compile("eval(.*)", 8).matcher(s);
        String evalScript;
        if (matcher.find()) {
            evalScript = matcher.group(0);
        } else {
            evalScript = null;
        }
        final JsEvalParser jsEvalParser = new JsEvalParser(evalScript);
        if (jsEvalParser.detect()) {
            final Matcher fileMatcher = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*v.mp4)\"", 8).matcher(jsEvalParser.unpack());
            String fileUrl;
            if (fileMatcher.find()) {
                fileUrl = fileMatcher.group(1);
            } else {
                fileUrl = null;
            }
            // The unpacked text is matched again for the label, independently of the URL, so a URL
            // can be paired with a null label when no label is quoted.
            final Matcher labelMatcher = Pattern.compile("label:\\s*\"((?:\\\\.|[^\"\\\\])*)\"", 8).matcher(jsEvalParser.unpack());
            String label;
            if (labelMatcher.find()) {
                label = labelMatcher.group(1);
            } else {
                label = null;
            }
            if (fileUrl != null && fileUrl.length() > 0) {
                final ArrayList<QualityOption> found = new ArrayList<QualityOption>();
                androidx.datastore.preferences.protobuf.i1_2.q(fileUrl, label, found);
                if (!found.isEmpty()) {
                    sources = found;
                }
            }
        }
        if (sources != null) {
            this.listener.onSuccess(androidx.datastore.preferences.protobuf.i1_2.s(sources), true);
        } else {
            this.listener.onError();
        }
    }
}
