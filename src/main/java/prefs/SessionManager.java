/*
 * Stores the backend's settings object as Gson JSON in the given preferences. saveSettings writes
 * it, getSettings and its alias getters parse it afresh on every call, and observe turns the
 * preference change callback into a stream. The clear calls remove the same key, which subscribers
 * of observe also see, since a removal fires the change listener and yields an empty settings
 * object.
 */
package prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Locale;

import api.ApiResponse;

import io.reactivex.rxjava3.core.Observable;

/**
 * Keeps the settings the backend sent, as one JSON value under the key "settings".
 */
public final class SessionManager {

    public final SharedPreferences prefs;
    /**
     * One editor, made in the constructor, is reused for every save and clear; each use ends in
     * commit, which writes synchronously.
     */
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
        // Each call parses again, so callers get a new object, and changes made to it are not
        // stored until saveSettings.
        return json == null ? new ApiResponse() : gson.fromJson(json, ApiResponse.class);
    }

    /**
     * The stored settings now, and again after each save, until disposed.
     */
    public Observable<ApiResponse> observe() {
        return Observable.create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (changed, key) -> {
                // Only changes to the settings key are passed on; other keys in the same
                // preferences are ignored.
                if ("settings".equals(key)) {
                    emitter.onNext(getSettings());
                }
            };
            prefs.registerOnSharedPreferenceChangeListener(listener);
            // Disposing unregisters the listener, so nothing stays registered after the subscriber
            // leaves.
            emitter.setCancellable(() -> prefs.unregisterOnSharedPreferenceChangeListener(listener));
            // The current value is emitted right after registering, so a subscriber always starts
            // with one item.
            emitter.onNext(getSettings());
        });
    }

    /**
     * The same settings as getSettings(); the screens read them under these names too.
     */
    public ApiResponse getConfig() {
        return getSettings();
    }

    public ApiResponse getUserPrefs() {
        return getSettings();
    }

    /**
     * The session's token is the settings' apiKey, the key the backend's calls take.
     */
    public ApiResponse getSession() {
        return getSettings();
    }

    /**
     * The profile id UserPrefs also reads from "profile_id"; 0 while none is stored.
     */
    public Profile getProfile() {
        return new Profile(prefs.getInt("profile_id", 0));
    }

    /**
     * The device's language, as an ISO 639-1 code.
     */
    public Language getLanguage() {
        return new Language(Locale.getDefault().getLanguage());
    }

    /**
     * Forgets the settings and with them the session's key; the next start fetches them again
     * from the base-URL setting.
     */
    public void clear() {
        editor.remove("settings").commit();
    }

    public static final class Profile {
        public final int profileId;

        Profile(int profileId) {
            this.profileId = profileId;
        }
    }

    public static final class Language {
        public final String isoCode;

        Language(String isoCode) {
            this.isoCode = isoCode;
        }
    }

    /** Sign-out's names for clear(): the session's key lives in the settings. */
    public void clearSession() {
        clear();
    }

    public void clearSettings() {
        clear();
    }
}
