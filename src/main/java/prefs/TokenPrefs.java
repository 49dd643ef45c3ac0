package prefs;

import android.content.SharedPreferences;

import app.model.account.AuthTokens;

/**
 * Holds the tokens under "ACCESS_TOKEN" and "REFRESH_TOKEN". A single editor is reused for every
 * write.
 */
public final class TokenPrefs {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public TokenPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    /**
     * The access and refresh tokens are committed separately, not in one atomic write.
     */
    public void saveTokens(AuthTokens authTokens) {
        editor.putString("ACCESS_TOKEN", authTokens.getAccessToken()).commit();
        editor.putString("REFRESH_TOKEN", authTokens.getRefreshToken()).commit();
        editor.apply();
    }

    public void clear() {
        editor.remove("ACCESS_TOKEN").commit();
        editor.remove("REFRESH_TOKEN").commit();
    }

    /**
     * A token is null when it was never saved or has been cleared.
     */
    public AuthTokens loadTokens() {
        AuthTokens authTokens = new AuthTokens();
        authTokens.setAccessToken(prefs.getString("ACCESS_TOKEN", null));
        authTokens.setRefreshToken(prefs.getString("REFRESH_TOKEN", null));
        return authTokens;
    }

    /** Sign-out's name for clear(). */
    public void clearToken() {
        clear();
    }

    // The names the details screens and the row listeners use.

    /** Reads the stored tokens (loadTokens), as the premium paths do before they play. */
    public AuthTokens loadSession() {
        return loadTokens();
    }

    /** Reads the stored tokens (loadTokens), as the premium paths do before they play. */
    public AuthTokens update() {
        return loadTokens();
    }

    /**
     * The stored session: its user is the access token, null while nobody is signed in.
     */
    public Session getSession() {
        return new Session(prefs.getString("ACCESS_TOKEN", null));
    }

    /**
     * A session as the rating form checks it: signed in while it has a user.
     */
    public static final class Session {
        public final String user;

        public Session(String user) {
            this.user = user;
        }

        public String getUser() {
            return user;
        }
    }

    /** The stored tokens, as the details screens' favourite toggles read them. */
    public AuthTokens getToken() {
        return loadTokens();
    }
}
