/*
 * Bundles the backend API and the stored session settings for the splash; it holds both and makes
 * no calls itself.
 */
package data;

import api.BackendApi;

import prefs.SessionManager;

/**
 * What the splash needs: the backend and the stored settings.
 */
public final class SplashRepository {

    public final BackendApi api;
    public final SessionManager prefs;

    public SplashRepository(BackendApi api, SessionManager prefs) {
        this.api = api;
        this.prefs = prefs;
    }
}
