package prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Locale;

import api.ApiResponse;
import network.ApiUrls;

/**
 * Keeps the settings the backend sent, as one JSON value under the key "settings", and gives the
 * signed-in session: the access token TokenPrefs saved and the profile id UserPrefs reads.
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
     * The same settings as getSettings().
     */
    public ApiResponse getConfig() {
        return getSettings();
    }

    /**
     * The same settings as getSettings().
     */
    public ApiResponse getUserPrefs() {
        return getSettings();
    }

    /**
     * The token is null while nobody is signed in.
     */
    public Session getSession() {
        return new Session(prefs.getString("ACCESS_TOKEN", null),
                String.valueOf(prefs.getInt("profile_id", 0)));
    }

    public Session current() {
        return getSession();
    }

    public Session getProfile() {
        return getSession();
    }

    /**
     * The device's language, as an ISO 639-1 code.
     */
    public Language getLanguage() {
        return new Language(Locale.getDefault().getLanguage());
    }

    /**
     * Ends the session and forgets the settings; the next start fetches them again from the
     * base-URL setting.
     */
    public void clear() {
        editor.remove("settings").commit();
        editor.remove("ACCESS_TOKEN").commit();
    }

    public static final class Session {
        public final String token;
        public final String profileId;

        Session(String token, String profileId) {
            this.token = token;
            this.profileId = profileId;
        }

        /**
         * Images the backend serves are relative to this.
         */
        public String getBaseUrl() {
            return ApiUrls.getBaseUrl();
        }
    }

    public static final class Language {
        public final String isoCode;

        Language(String isoCode) {
            this.isoCode = isoCode;
        }
    }
}
