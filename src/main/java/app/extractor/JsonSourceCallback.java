/*
 * Fills one list by passing the file and label of each object in a JSON body's data array to
 * i1_2.q. The holder then gets i1_2.s of that list with the true flag. If the data key is absent
 * or org.json fails to parse, the holder gets onError.
 */
package app.extractor;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import listeners.ResponseCallback;
import list.InterstitialLoader.ItemActionHolder;
import quality.QualityOption;
import androidx.datastore.preferences.protobuf.i1_2;

public final class JsonSourceCallback implements ResponseCallback {
    public final ItemActionHolder callback;

    public JsonSourceCallback(ItemActionHolder callback) {
        this.callback = callback;
    }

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
                // One entry without file or label throws JSONException, which throws away every
                // entry gathered so far.
                for (int i = 0; i < sources.length(); ++i) {
                    JSONObject j = sources.getJSONObject(i);
                    i1_2.q(j.getString("file"), j.getString("label"), results);
                }
            }
        } catch (JSONException e) {
            results = null;
            e.printStackTrace();
        }

        // A data array with no entries still gives a non-null list here, so the holder is told of
        // success.
        if (results == null)
            callback.onError();
        else
            callback.onSuccess(i1_2.s(results), true);
    }

    @Override
    public void onError(ANError anError) {
        callback.onError();
    }
}
