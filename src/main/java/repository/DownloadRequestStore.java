/*
 * Each record is a JSON object with a "type" entry holding the class's fully qualified name and a
 * "value" entry holding Gson's tree of the object, stored under KEY_PREFIX plus the id. getById
 * reverses this: it reads the string, loads the named class and has Gson rebuild an instance of
 * it, then wraps the result in a new LiveData that holds it from the start.
 */
package repository;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The media record of each download (its serie.DownloadRequest: title, poster, ids), kept as JSON
 * in the app's preferences under its media id together with the record's class, so the downloads
 * list can show and play a finished download.
 */
public final class DownloadRequestStore {
    public static final String KEY_PREFIX = "download_request_";

    public final SharedPreferences prefs;
    public final Gson gson = new Gson();

    public DownloadRequestStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * The id is a String here and an int in getById; they meet because KEY_PREFIX + "42" and
     * KEY_PREFIX + 42 give the same key.
     */
    public void save(String id, Object request) {
        JsonObject record = new JsonObject();
        record.addProperty("type", request.getClass().getName());
        record.add("value", gson.toJsonTree(request));
        // apply writes to disk in the background, but the preferences' in-memory copy changes at
        // once, so a following getById already sees the record.
        prefs.edit().putString(KEY_PREFIX + id, record.toString()).apply();
    }

    /**
     * The record of media id, or null when none was stored (or its class is gone).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public LiveData getById(int id) {
        String json = prefs.getString(KEY_PREFIX + id, null);
        Object value = null;
        if (json != null) {
            // A stored string that is not a JSON object makes parsing or getAsJsonObject throw;
            // only a missing class is caught below.
            JsonObject record = JsonParser.parseString(json).getAsJsonObject();
            try {
                value = gson.fromJson(record.get("value"), Class.forName(record.get("type").getAsString()));
            } catch (ClassNotFoundException e) {
                value = null;
            }
        }
        // The value is fixed when the LiveData is made, so a later save does not reach observers
        // of it; they need a fresh getById.
        return new MutableLiveData(value);
    }
}
