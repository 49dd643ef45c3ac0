/*
 * Gives the settings screen the backend API and a UserStore built over the saved tokens. Nothing
 * is cached: each getUser call loads the tokens again and wraps the current access token in a new
 * User, so a sign-in or sign-out shows on the next call.
 */
package repository;

import api.BackendApi;

import prefs.TokenPrefs;

/**
 * The signed-in user's side of the backend as the settings screen reaches it: the API and the
 * store of the user's token.
 */
public final class AccountRepository {

    public final BackendApi api;
    public final UserStore userStore;

    public AccountRepository(BackendApi api, TokenPrefs tokens) {
        this.api = api;
        // The store is built here, so each repository owns its own UserStore over the TokenPrefs
        // it was given.
        this.userStore = new UserStore(tokens);
    }

    /**
     * The stored user, read from the saved tokens each time.
     */
    public static final class UserStore {
        public final TokenPrefs tokens;

        public UserStore(TokenPrefs tokens) {
            this.tokens = tokens;
        }

        public User getUser() {
            // A new User is made on every call, so a caller holding an older User keeps the token
            // from the time it asked.
            return new User(tokens.loadTokens().getAccessToken());
        }
    }

    /**
     * A user as the requests name it: by its access token (null when nobody is signed in).
     */
    public static final class User {
        public final String token;

        public User(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
