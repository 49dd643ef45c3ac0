/*
 * Turns a player link into a file code, requests that code from the host's source API, and reports
 * the decoded entries to the listener. The code is extracted synchronously, and the response
 * arrives later in the anonymous callback. That callback reads the data array like the JSON
 * handlers but hands the raw list to onSuccess with true, and it treats an empty list as an error.
 */
package app.extractor;

import listeners.ResponseCallback;
import quality.QualityOption;
import network.NetworkRequest;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MrdhanSourceLoader {

    public static void loadMrdhanSources(final String urlInput, final list.InterstitialLoader.ItemActionHolder listener) {
        // The first v or f followed by / or = starts the code. Because .+ is greedy and the
        // trailing group is optional, group 3 runs to the end of the input, and replaceAll then
        // strips every & and /. For .../v/abc123/ the code is abc123.
        final Matcher matcher = Pattern.compile("(v|f)(\\/|=)(.+)(\\/|&)?").matcher(urlInput);
        String fileCode = null;
        if (matcher.find()) {
            fileCode = matcher.group(3).replaceAll("&|/", "");
        }
        if (fileCode != null) {
            new NetworkRequest<>(new NetworkRequest.GetRequestBuilder<>(
                    "https://mrdhan.com/api/source/" + fileCode)).enqueue(new ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    ArrayList<QualityOption> sources = new ArrayList<>();
                    try {
                        final JSONObject root = new JSONObject(response);
                        if (root.has("data")) {
                            final JSONArray data = root.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                final JSONObject item = data.getJSONObject(i);
                                androidx.datastore.preferences.protobuf.i1_2.q(item.getString("file"), item.getString("label"), sources);
                            }
                        } else {
                            sources = null;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        sources = null;
                    }
                    // Unlike the JSON response handlers, an empty data array fails here. Success
                    // gets the list as built, not run through i1_2.s.
                    if (sources != null && !sources.isEmpty()) {
                        listener.onSuccess(sources, true);
                    } else {
                        listener.onError();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    listener.onError();
                }
            });
        } else {
            // When no code could be cut from the input, the listener fails at once and no request
            // is sent.
            listener.onError();
        }
    }
}
