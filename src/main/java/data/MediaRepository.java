package data;

import api.BackendApi;
import prefs.SessionManager;

/**
 * The backend as the player and the episode and movie screens reach it: the catalogue (api),
 * subtitles, reports and comments are all the one backend API; settingsManager holds the stored
 * settings whose key the requests send.
 */
public final class MediaRepository {
    public final BackendApi api;
    public final BackendApi subtitlesApi;
    public final BackendApi reportApi;
    public final BackendApi commentApi;
    public final SessionManager settingsManager;

    public MediaRepository(BackendApi api, SessionManager settingsManager) {
        this.api = api;
        this.subtitlesApi = api;
        this.reportApi = api;
        this.commentApi = api;
        this.settingsManager = settingsManager;
    }

    // The player's source panel reads.

    /** The series (its media key) with its seasons, for the source panel of a series. */
    public io.reactivex.rxjava3.core.Observable<serie.MediaItem2> getSerieStream(String mediaKey) {
        return api.getSerieDetails(mediaKey, settingsManager.getSettings().apiKey);
    }

    /** The live channels' genres, which the source panel of anything else lists. */
    public io.reactivex.rxjava3.core.Observable<cast.CastCollection> getStream(String mediaKey) {
        return api.getChannelGenres(settingsManager.getSettings().apiKey);
    }
}
