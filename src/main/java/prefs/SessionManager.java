package prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import api.ApiResponse;

/**
 * Keeps the settings the backend sent, as one JSON value under the key "settings".
 */
public final class SessionManager {

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    private final Gson gson = new Gson();

    @SuppressLint("CommitPrefEdits")
    public SessionManager(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    public void saveSettings(ApiResponse settings) {
        editor.putString("settings", gson.toJson(settings)).commit();
    }

    /**
     * Before the first save this is an empty settings object: no splash image, every flag 0, and
     * apiUrl at the base-URL setting.
     */
    public ApiResponse getSettings() {
        String json = prefs.getString("settings", null);
        return json == null ? new ApiResponse() : gson.fromJson(json, ApiResponse.class);
    }
}
