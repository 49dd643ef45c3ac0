/*
 * Gives the player's source panel its backend reads: each method calls one BackendApi endpoint and
 * returns that Observable as it is, passing the API key that settingsManager's stored settings
 * hold at the moment of the call.
 */
package data;

import api.BackendApi;
import prefs.SessionManager;

/**
 * The backend as the player reaches it: api is the one backend API; settingsManager holds the
 * stored settings whose key the requests send.
 */
public final class MediaRepository {
    public final BackendApi api;
    public final SessionManager settingsManager;

    public MediaRepository(BackendApi api, SessionManager settingsManager) {
        this.api = api;
        this.settingsManager = settingsManager;
    }

    // The player's source panel reads.

    /** The series (its media key) with its seasons, for the source panel of a series. */
    public io.reactivex.rxjava3.core.Observable<serie.MediaItem2> getSerieStream(String mediaKey) {
        // The key is fetched from settingsManager on every call and never kept here; nothing here
        // subscribes, so the caller's subscription decides when the request runs.
        return api.getSerieDetails(mediaKey, settingsManager.getSettings().apiKey);
    }

    /** The live channels' genres, which the source panel of anything else lists. */
    public io.reactivex.rxjava3.core.Observable<stream.StreamResponse> getStream(String mediaKey) {
        return api.getChannelGenres(settingsManager.getSettings().apiKey);
    }
}
