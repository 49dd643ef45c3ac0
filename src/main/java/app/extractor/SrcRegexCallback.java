/*
 * Takes the quoted value of the first src: entry in a page body and reports it as a single Normal
 * option. The holder gets an error when no such entry is found.
 */
package app.extractor;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.ResponseCallback;
import list.InterstitialLoader.ItemActionHolder;
import quality.QualityOption;

public final class SrcRegexCallback implements ResponseCallback {
    public final ItemActionHolder callback;

    public SrcRegexCallback(ItemActionHolder callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<QualityOption> results = null;
        // The match needs a quoted string followed directly by a comma. For src: "a.m3u8", the
        // link is a.m3u8, because .+? must first consume at least the space.
        Pattern p = Pattern.compile("src:.+?\"(.*?)\",", Pattern.MULTILINE);
        Matcher match = p.matcher(response);
        String url = match.find() ? match.group(1) : null;
        if (url != null) {
            QualityOption option = new QualityOption();
            option.url = url;
            System.out.println(url);
            option.quality = "Normal";
            results = new ArrayList<>();
            results.add(option);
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
