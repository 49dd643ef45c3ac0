package prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import app.model.account.Account;
import app.model.account.AuthTokens;
import app.model.account.Profile;

/**
 * Keys are spelled "premuim". Readers and writers must keep that exact spelling to see existing
 * data.
 */
public final class UserPrefs {

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public UserPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    /**
     * Six separate commits. Each one writes to disk synchronously on the calling thread.
     */
    public void saveSubscription(Account account) {
        editor.putInt("premuim", account.getPremium()).commit();
        editor.putInt("premuim_manual", account.getManualPremium()).commit();
        editor.putString("name", account.getName()).commit();
        editor.putString("email", account.getEmail()).commit();
        editor.putInt("id", account.getId()).commit();
        editor.putString("expired_in", account.getExpiredIn()).commit();
        editor.apply();
    }

    /**
     * Leaves the profile_* keys untouched, so loadProfile returns the same values after clear().
     */
    public void clear() {
        editor.remove("premuim").commit();
        editor.remove("name").commit();
        editor.remove("premuim_manual").commit();
        editor.remove("id").commit();
        editor.remove("expired_in").commit();
        editor.remove("email").commit();
    }

    /**
     * Missing values load as 0 for ints and null for strings, so after clear() premium, manual
     * premium and id are all 0.
     */
    public Account loadSubscription() {
        Account subscription = new Account();
        subscription.setPremium(prefs.getInt("premuim", 0));
        subscription.setManualPremium(prefs.getInt("premuim_manual", 0));
        subscription.setName(prefs.getString("name", null));
        subscription.setEmail(prefs.getString("email", null));
        subscription.setId(prefs.getInt("id", 0));
        subscription.setExpiredIn(prefs.getString("expired_in", null));
        return subscription;
    }

    /**
     * The profile_* keys are only read in this class. With nothing stored, the id is 0, the name
     * is "user" and the avatar is null.
     */
    public Profile loadProfile() {
        Profile profile = new Profile();
        profile.setId(prefs.getInt("profile_id", 0));
        profile.setName(prefs.getString("profile_name", "user"));
        profile.setAvatar(prefs.getString("profile_avatar", null));
        return profile;
    }

    /**
     * The signed-in user (the stored subscription), as the comment rows compare its name with a
     * comment's author.
     */
    public Account getUser() {
        return loadSubscription();
    }

    // The names the home screen and its sign-out use for the same stored account.

    /** The stored subscription account (loadSubscription). */
    public Account getAccount() {
        return loadSubscription();
    }

    /** The stored profile (loadProfile). */
    public Profile getProfile() {
        return loadProfile();
    }

    /** Forgets the signed-in account (clear). */
    public void clearAuth() {
        clear();
    }

    /** Forgets the profile_* keys, which clear() leaves. */
    public void clearProfile() {
        editor.remove("profile_id").commit();
        editor.remove("profile_name").commit();
        editor.remove("profile_avatar").commit();
    }

    /** Forgets the account and the profile. */
    public void clearAll() {
        clear();
        clearProfile();
    }

    /** The stored sign-in tokens (kept in the same preferences by TokenPrefs). */
    public AuthTokens getAuth() {
        return new TokenPrefs(prefs).loadTokens();
    }
}
