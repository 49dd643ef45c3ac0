/*
 * Reads the data array of a JSON body with org.json and passes each entry's file and label to
 * i1_2.q to fill one list. It then hands i1_2.s of that list to the holder with the true flag. A
 * body without data, or any JSON error, gives onError.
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

public final class JsonFilesCallback implements ResponseCallback {

    public final ItemActionHolder callback;

    public JsonFilesCallback(ItemActionHolder callback) {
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
                // A missing file or label in any entry throws JSONException and discards the
                // entries already gathered.
                for (int i = 0; i < sources.length(); ++i) {
                    JSONObject j = sources.getJSONObject(i);
                    i1_2.q(j.getString("file"), j.getString("label"), results);
                }
            }
        } catch (JSONException e) {
            results = null;
            e.printStackTrace();
        }

        // An empty data array leaves a non-null empty list, so this branch reports success, not an
        // error.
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
