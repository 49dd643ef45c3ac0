/*
 * Does the same JSON handling as the plain data-array handler, with one addition: each entry's
 * file value is logged with a "URLS : " prefix before it and its label go to i1_2.q. A missing
 * data array or a JSONException turns the list to null and calls onError. Otherwise the list goes
 * through i1_2.s to onSuccess with true.
 */
package app.extractor;

import listeners.ResponseCallback;
import logging.AppLogger;
import quality.QualityOption;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUrlLogHandler implements ResponseCallback {
    public final list.InterstitialLoader.ItemActionHolder listener;

    public JsonUrlLogHandler(final list.InterstitialLoader.ItemActionHolder listener) {
        this.listener = listener;
    }

    @Override // listeners.ResponseCallback
    public void onError(final ANError anError) {
        this.listener.onError();
    }

    @Override // listeners.ResponseCallback
    public void onResponse(final String responseBody) {
        ArrayList<QualityOption> sources = new ArrayList<>();
        try {
            final JSONObject root = new JSONObject(responseBody);
            if (root.has("data")) {
                final JSONArray data = root.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    final JSONObject item = data.getJSONObject(i);
                    // The log runs before the label is read. An entry whose label is missing still
                    // has its file logged before getString throws and the list is discarded.
                    AppLogger.tree.log("URLS : " + item.getString("file"), new Object[0]);
                    androidx.datastore.preferences.protobuf.i1_2.q(item.getString("file"), item.getString("label"), sources);
                }
            } else {
                sources = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            sources = null;
        }

        // An empty list is still passed to onSuccess here; only null reports an error.
        if (sources != null) {
            this.listener.onSuccess(androidx.datastore.preferences.protobuf.i1_2.s(sources), true);
        } else {
            this.listener.onError();
        }
    }
}
