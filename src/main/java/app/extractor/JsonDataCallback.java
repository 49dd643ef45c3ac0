/*
 * Parses a JSON body with org.json. For each object in its data array, it logs the file value and
 * passes file and label to i1_2.q to build one list. The list goes through i1_2.s and reaches the
 * holder with the true flag. A missing data key or any JSON error gives onError instead.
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
import logging.AppLogger;
import androidx.datastore.preferences.protobuf.i1_2;

public final class JsonDataCallback implements ResponseCallback {
    public final ItemActionHolder callback;

    public JsonDataCallback(ItemActionHolder callback) {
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
                for (int i = 0; i < sources.length(); ++i) {
                    // getString throws JSONException when file or label is missing, so one bad
                    // entry drops the whole list.
                    JSONObject j = sources.getJSONObject(i);
                    AppLogger.logger.log("URLS : " + j.getString("file"));
                    i1_2.q(j.getString("file"), j.getString("label"), results);
                }
            }
        } catch (JSONException e) {
            results = null;
            e.printStackTrace();
        }

        // An empty data array still leaves a non-null list, so that case counts as success.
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
