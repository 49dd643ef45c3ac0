/*
 * Handles a fetched page that hides its player setup inside a packed eval script. It cuts the eval
 * line out of the response, lets JsEvalParser check and unpack it, then reads a quoted file URL
 * and a label from the unpacked text. Both go to i1_2.q together with a fresh list, and a
 * non-empty list reaches onSuccess through i1_2.s with false. Every failure ends in the listener's
 * onError, and the two unpacking failures also show a short "Error" toast through the stored
 * context.
 */
package app.extractor;

import android.content.Context;
import android.widget.Toast;

import listeners.ResponseCallback;
import logging.AppLogger;
import quality.QualityOption;
import js.JsEvalParser;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EvalDialogSourceHandler implements ResponseCallback {
    public final Context context;
    public final list.InterstitialLoader.ItemActionHolder listener;

    public EvalDialogSourceHandler(final Context context, final list.InterstitialLoader.ItemActionHolder listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override // listeners.ResponseCallback
    public void onError(final ANError anError) {
        this.listener.onError();
    }

    @Override // listeners.ResponseCallback
    public void onResponse(final String s) {
        ArrayList<QualityOption> sources = null;
        // Flag 8 is Pattern.MULTILINE. Since . still stops at a line break, group(0) runs from the
        // first "eval" to the end of its line, with eval itself included.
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
            final Matcher labelMatcher = Pattern.compile("label:\\s*\"((?:\\\\.|[^\"\\\\])*)\"", 8).matcher(jsEvalParser.unpack());
            String label;
            if (labelMatcher.find()) {
                label = labelMatcher.group(1);
            } else {
                label = null;
            }
            if (fileUrl != null && fileUrl.length() > 0) {
                final ArrayList<QualityOption> found = new ArrayList<QualityOption>();
                AppLogger.tree.log(label, new Object[0]);
                AppLogger.tree.log(fileUrl);
                androidx.datastore.preferences.protobuf.i1_2.q(fileUrl, label, found);
                // An empty list after i1_2.q leaves sources null, so this path ends in onError
                // without a toast.
                if (!found.isEmpty()) {
                    sources = found;
                }
            } else {
                Toast.makeText(this.context, "Error", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.context, "Error", Toast.LENGTH_SHORT).show();
        }
        if (sources != null) {
            this.listener.onSuccess(androidx.datastore.preferences.protobuf.i1_2.s(sources), false);
        } else {
            this.listener.onError();
        }
    }
}
