package repository;

import api.BackendApi;

import genre.GenreList;

import io.reactivex.rxjava3.core.Observable;

import prefs.SessionManager;

import download.ResultStatus;

import serie.MediaItem2;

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
    }

    public Observable<GenreList> getGenres() {
        return api.getGenres();
    }

    /** A series with its seasons and sources; the featured row's details. */
    public Observable<MediaItem2> getDetails(String id) {
        return api.getSerieDetails(id, session.getSettings().getApiKey());
    }

    public Observable<MediaItem2> getSerieById(String id) {
        return api.getSerieDetails(id, session.getSettings().getApiKey());
    }

    public Observable<MediaItem2> getAnimeById(String id) {
        return api.getAnimeDetails(id, session.getSettings().getApiKey());
    }

    public Observable<MediaItem2> getMovieById(String id) {
        return api.getMovieDetails(id, session.getSettings().getApiKey());
    }

    /** Puts a title on the signed-in user's list. */
    public Observable<ResultStatus> addWatchlist(String id) {
        return api.addFavorite(id);
    }

    /** Takes a title off the signed-in user's list; the key is the settings' one. */
    public Observable<ResultStatus> removeWatchlist(String id, String key) {
        return api.removeFavorite(id);
    }
}
