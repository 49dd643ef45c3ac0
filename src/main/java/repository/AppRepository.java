package repository;

import api.BackendApi;

import download.ResultStatus;

import genre.GenreList;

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
    }

    public Observable<GenreList> getGenres() {
        return api.getGenres();
    }

    /**
     * Takes the title off the signed-in user's list (the saved-items cards).
     */
    public Observable<ResultStatus> deleteItem(String id) {
        return api.removeFavorite(id);
    }
}
