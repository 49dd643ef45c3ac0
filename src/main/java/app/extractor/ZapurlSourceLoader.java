/*
 * Extracts a file code from a player link, fetches that code's entries from the host's source API,
 * and reports them to the listener. The code is cut synchronously, and the request's anonymous
 * callback later parses the data array of file and label pairs through i1_2.q. It passes the raw
 * list to onSuccess with true. No code, a missing data array, a JSONException, an empty list or a
 * network failure each end in onError.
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

public final class ZapurlSourceLoader {

    public static void loadZapurlSources(final String urlInput, final list.InterstitialLoader.ItemActionHolder listener) {
        // The first v or f followed by / or = marks the start. Because .+ is greedy and the last
        // group is optional, group 3 takes the rest of the input, and replaceAll removes every &
        // and /. For .../f/xyz9/ the code is xyz9.
        final Matcher matcher = Pattern.compile("(v|f)(\\/|=)(.+)(\\/|&)?").matcher(urlInput);
        String fileCode = null;
        if (matcher.find()) {
            fileCode = matcher.group(3).replaceAll("&|/", "");
        }
        if (fileCode != null) {
            new NetworkRequest<>(new NetworkRequest.GetRequestBuilder<>(
                    "https://zapurl.xyz/api/source/" + fileCode)).enqueue(new ResponseCallback() {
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

                    // Both a null list and an empty list count as failure here, unlike the JSON
                    // response handlers, which pass an empty list on.
                    if (sources == null || sources.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSuccess(sources, true);
                    }
                }

                @Override
                public void onError(ANError anError) {
                    listener.onError();
                }
            });
        } else {
            // Without a file code, the listener fails synchronously and nothing is enqueued.
            listener.onError();
        }
    }
}
