/*
 * Parses a JSON player config with Gson and turns each entry of request.files.progressive into a
 * quality option built from its quality and url strings. The holder gets the full list with the
 * true flag. It gets an error instead when parsing fails, a level is missing or the array is
 * empty. VimeoLoader enqueues this callback for its config request.
 */
package app.extractor;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import listeners.ResponseCallback;
import list.InterstitialLoader.ItemActionHolder;
import quality.QualityOption;

public final class GsonProgressiveCallback implements ResponseCallback {
    public final ItemActionHolder callback;

    public GsonProgressiveCallback(ItemActionHolder callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<QualityOption> results = new ArrayList<>();

        try {
            JsonObject jsonObject = new Gson().fromJson(String.valueOf(response), JsonObject.class);
            // The body must nest request, files and progressive in that order. A missing level or
            // unreadable body is reported through onError.
            JsonArray fileList = jsonObject.get("request").getAsJsonObject().get("files").getAsJsonObject().get("progressive").getAsJsonArray();
            for (JsonElement fileObjects : fileList) {
                JsonObject jObj = fileObjects.getAsJsonObject();
                // A missing quality or url key in any entry sends the whole list to the catch, not
                // just that entry.
                String quality = jObj.get("quality").getAsString();
                String url = jObj.get("url").getAsString();
                QualityOption option = new QualityOption();
                option.quality = quality;
                option.url = url;
                results.add(option);
            }
        } catch (RuntimeException e) {
            callback.onError();
            return;
        }

        // onError also fires when the progressive array is empty.
        if (results.isEmpty())
            callback.onError();
        else
            callback.onSuccess(results, true);
    }

    @Override
    public void onError(ANError anError) {
        callback.onError();
    }
}
