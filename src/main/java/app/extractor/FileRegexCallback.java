/*
 * Takes the first file:'...' value in a page body as one link, passes it to i1_2.q with the label
 * Normal, and reports the list to the holder. The holder gets an error when no such value appears.
 */
package app.extractor;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.ResponseCallback;
import list.InterstitialLoader.ItemActionHolder;
import quality.QualityOption;
import androidx.datastore.preferences.protobuf.i1_2;

public final class FileRegexCallback implements ResponseCallback {
    public final ItemActionHolder callback;

    public FileRegexCallback(ItemActionHolder callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Pattern p = Pattern.compile("file:'([^']*([^']*(?:[^\\\\']|\\\\\\\\|\\\\')*)+)'", Pattern.MULTILINE);
        Matcher m = p.matcher(response);
        String url = m.find() ? m.group(1) : null;
        // Success is reported here without checking whether the list is still empty after i1_2.q.
        if (url != null) {
            ArrayList<QualityOption> results = new ArrayList<>();
            i1_2.q(url, "Normal", results);
            callback.onSuccess(results, false);
        }
        else
            callback.onError();
    }

    @Override
    public void onError(ANError anError) {
        callback.onError();
    }
}
