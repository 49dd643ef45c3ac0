package prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import api.ApiResponse;

import io.reactivex.rxjava3.core.Observable;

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

    /**
     * The stored settings now, and again after each save, until disposed.
     */
    public Observable<ApiResponse> observe() {
        return Observable.create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (changed, key) -> {
                if ("settings".equals(key)) {
                    emitter.onNext(getSettings());
                }
            };
            prefs.registerOnSharedPreferenceChangeListener(listener);
            emitter.setCancellable(() -> prefs.unregisterOnSharedPreferenceChangeListener(listener));
            emitter.onNext(getSettings());
        });
    }
}
