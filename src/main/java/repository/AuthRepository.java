/*
 * Forwards sign-out, list removal and ratings to the backend API. All four API fields hold the
 * constructor's one argument, so a caller gets the same calls whichever name it uses. Each method
 * returns the API's Observable without subscribing, so nothing is sent until the caller subscribes
 * and chooses the threads.
 */
package repository;

import api.BackendApi;

import download.ResultStatus;

import app.model.account.Account;

import io.reactivex.rxjava3.core.Observable;

/**
 * The account side of the backend: sign-in, the signed-in user and sign-out. The callers name
 * the backend api or apiService; both are the one backend API.
 */
public final class AuthRepository {

    public final BackendApi api;
    public final BackendApi apiService;

    public AuthRepository(BackendApi api) {
        this.api = api;
        this.apiService = api;
        this.authService = api;
        // authService and requestInterface are final fields declared further down, so they must be
        // set in this constructor.
        this.requestInterface = api;
    }

    public Observable<Account> logout() {
        return api.logout();
    }

    /**
     * Takes the title off the signed-in user's list. The call carries the user's access token
     * itself; token is the one the caller holds for it.
     */
    public Observable<ResultStatus> removeFromList(String id, String token) {
        // Both arguments go to the API unchanged; nothing here checks that the token is non-null.
        return api.deleteFromList(id, token);
    }

    // The series screen's rating.

    /** The one backend API, as the series screen's observers and the comment menus name it. */
    public final BackendApi authService;
    public final BackendApi requestInterface;

    /**
     * Sends the signed-in user's rating (0 to 10) of the title id of the given type ("serie",
     * "movie" ...).
     */
    public Observable<ResultStatus> submitReview(String id, double rating, String type) {
        // The rating and type pass through as given; nothing here checks the 0 to 10 range or the
        // type string.
        return api.submitReview(id, rating, type);
    }
}
