/*
 * Takes an id from an embed URL, builds an API source URL from it and sends a GET through
 * NetworkRequest. Each entry of the JSON reply's data array goes through i1_2.q into one list, and
 * the list reaches the holder with the true flag. A URL without an id, a failed request, bad JSON,
 * a missing data key or an empty list all end in onError.
 */
package app.extractor;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import list.InterstitialLoader.ItemActionHolder;
import quality.QualityOption;
import network.NetworkRequest;
import listeners.ResponseCallback;
import androidx.datastore.preferences.protobuf.i1_2;

public final class SourceFetcher {
    public static void fetchSources(String embedUrl, ItemActionHolder callback) {
        // The first v or f followed by / or = starts the id, and the greedy group 3 takes the rest
        // of the text. For a path ending in /v/abc123, group 3 is abc123.
        Matcher mm = Pattern.compile("(v|f)(\\/|=)(.+)(\\/|&)?").matcher(embedUrl);
        // Every & and / is stripped from the captured rest, so a/b& becomes ab.
        String sourceUrl =  mm.find() ? mm.group(3).replaceAll("&|/", ""): null;

        if (sourceUrl != null) {
            sourceUrl = "https://gavid.xyz/api/source/" + sourceUrl;
            NetworkRequest.GetRequestBuilder urlRequestBuilder = new NetworkRequest.GetRequestBuilder<>(sourceUrl);
            new NetworkRequest<>(urlRequestBuilder).enqueue(new ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    ArrayList<QualityOption> results = null;
                    try {
                        JSONObject json = new JSONObject(response);
                        if (!json.has("data"))
                            results = null;
                        else {
                            JSONArray sources = json.getJSONArray("data");
                            results = new ArrayList<>();
                            for (int i = 0; i < sources.length(); ++i) {
                                JSONObject j = sources.getJSONObject(i);
                                String url = j.getString("file");
                                String quality_label = j.getString("label");
                                i1_2.q(url, quality_label, results);
                            }
                        }
                    } catch (JSONException e) {
                        results = null;
                        e.printStackTrace();
                    }

                    // An empty data array ends in onError here, and the list is passed on without
                    // going through i1_2.s.
                    if (results == null || results.isEmpty())
                        callback.onError();
                    else
                        callback.onSuccess(results, true);
                }

                @Override
                public void onError(ANError anError) {
                    callback.onError();
                }
            });
        } else
            callback.onError();
    }
}
