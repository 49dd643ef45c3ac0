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
    }

    public Observable<Account> logout() {
        return api.logout();
    }

    /**
     * Takes the title off the signed-in user's list. The call carries the user's access token
     * itself; token is the one the caller holds for it.
     */
    public Observable<ResultStatus> removeFromList(String id, String token) {
        return api.deleteFromList(id, token);
    }
}
