/*
 * Builds a BackendApi from a BackendApiProvider that gets a null first argument and a supplier
 * that always yields null, then casts the result.
 */
package api;

import di.BackendApiProvider;

/**
 * The backend API for code that has no component at hand (the search page sources): built on
 * network.ApiUrls' base URL as it stands, without the signed-in user's token.
 */
public final class ApiFactory {

    private ApiFactory() {
    }

    public static BackendApi create() {
        return (BackendApi) new BackendApiProvider(null, () -> null).get();
    }
}
