package repository;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import serie.DownloadRequest;

/**
 * The media record of each download (title, poster, ids), kept as JSON in the app's preferences
 * under its media id, so the downloads list can show and play a finished download.
 */
public final class DownloadRequestStore {
    public static final String KEY_PREFIX = "download_request_";

    public final SharedPreferences prefs;
    public final Gson gson = new Gson();

    public DownloadRequestStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void save(String id, DownloadRequest request) {
        prefs.edit().putString(KEY_PREFIX + id, gson.toJson(request)).apply();
    }

    /**
     * The record of media id, or null when none was stored.
     */
    public LiveData<DownloadRequest> getById(int id) {
        String json = prefs.getString(KEY_PREFIX + id, null);
        return new MutableLiveData<>(json == null ? null : gson.fromJson(json, DownloadRequest.class));
    }
}
