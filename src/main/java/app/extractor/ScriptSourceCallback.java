/*
 * Parses a page body with Jsoup and looks at every script tag whose type is exactly
 * text/javascript. It unpacks each one with JsEvalParser and takes the first quoted file: value
 * ending in m3u8. Each link found becomes a Normal option, so one page can yield several. The
 * holder gets the list, or an error when the list stays empty.
 */
package app.extractor;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.ResponseCallback;
import list.InterstitialLoader.ItemActionHolder;
import quality.QualityOption;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import js.JsEvalParser;

public final class ScriptSourceCallback implements ResponseCallback {
    public final ItemActionHolder callback;

    public ScriptSourceCallback(ItemActionHolder callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<QualityOption> results = new ArrayList<>();
        for (Element script : Jsoup.parse(response).getElementsByTag("script")) {
            // A script with no type attribute gives an empty string here and is skipped, as is any
            // other type value.
            String src = script.attr("type");
            if (src.contentEquals("text/javascript")) {
                String downloadUrl = null;
                JsEvalParser jsEvalParser = new JsEvalParser(script.data());
                if (jsEvalParser.detect()) {
                    // The pattern is compiled anew for each matching script, and only the first
                    // match in each script is kept.
                    Pattern p = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"", Pattern.MULTILINE);
                    Matcher m = p.matcher(jsEvalParser.unpack());
                    downloadUrl = m.find() ? m.group(1) : null;
                    if (downloadUrl != null && downloadUrl.length() > 0) {
                        QualityOption option = new QualityOption();
                        option.quality = "Normal";
                        option.url = downloadUrl;
                        results.add(option);
                    }
                }
            }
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
