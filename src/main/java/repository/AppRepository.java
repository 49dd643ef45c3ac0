package repository;

import api.BackendApi;

import genre.GenreList;

import genres.GenresResponse;

import io.reactivex.rxjava3.core.Observable;

import prefs.SessionManager;

/**
 * The catalogue side of the backend, as the view models and screens reach it. The callers name
 * the backend api, apiService or streaming; all three are the one backend API.
 */
public final class AppRepository {

    public final BackendApi api;
    public final BackendApi apiService;
    public final BackendApi streaming;
    /** The stored settings, read when a request is built; settings is the same store. */
    public final SessionManager session;
    public final SessionManager settings;

    public AppRepository(BackendApi api, SessionManager session) {
        this.api = api;
        this.apiService = api;
        this.streaming = api;
        this.session = session;
        this.settings = session;
        this.subtitlesApi = api;
    }

    public Observable<GenreList> getGenres() {
        return api.getGenres();
    }

    // The player screen's reads.

    /** The subtitle search, a part of the one backend API. */
    public final BackendApi subtitlesApi;

    /** The genres the player's browse panels list, read with the stored key. */
    public Observable<GenresResponse> getPlayerData() {
        return api.getPlayerGenres(session.getSettings().apiKey);
    }
}
