/*
 * Reads a JSON body of the form {"data":[{"file":...,"label":...}]} and hands each entry's file
 * and label to i1_2.q, collecting them into one list. That list goes through i1_2.s to onSuccess
 * with true. A body without data, or any JSONException, replaces the list with null and ends in
 * onError.
 */
package app.extractor;

import listeners.ResponseCallback;
import quality.QualityOption;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSourceHandler implements ResponseCallback {
    public final list.InterstitialLoader.ItemActionHolder listener;

    public JsonSourceHandler(final list.InterstitialLoader.ItemActionHolder listener) {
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
                    androidx.datastore.preferences.protobuf.i1_2.q(item.getString("file"), item.getString("label"), sources);
                }
            } else {
                sources = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            sources = null;
        }

        // An empty "data" array is not treated as an error; it still reaches onSuccess.
        if (sources != null) {
            this.listener.onSuccess(androidx.datastore.preferences.protobuf.i1_2.s(sources), true);
        } else {
            this.listener.onError();
        }
    }
}
