/*
 * Starts the app to its home tab through MainScreen.launch and prepares a signed-in state. The
 * state comes either from typing into the real sign-in screen or from storing a premium Account
 * directly in the "Preferences" file.
 */
package testutil;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.home.AppConstants;
import app.model.account.Account;
import prefs.UserPrefs;

/**
 * The app's start as the launcher makes it: the splash saves the backend's settings, then the main
 * screen opens on its home tab.
 */
public final class HomeTab {

    private HomeTab() {
    }

    public static AppConstants start() throws InterruptedException {
        BaseActivity main = MainScreen.launch().get();
        // The home tab is found by type among the main screen's fragments; AssertionError is
        // thrown if none is an AppConstants.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppConstants) return (AppConstants) fragment;
        }
        throw new AssertionError("no home tab");
    }

    /** Signs in through the sign-in screen, as a user types the email and password. */
    public static void signIn(String email, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.email.setText(email);
        login.binding.password.setText(password);
        login.binding.signInButton.performClick();
        // Sign-in ends when LoginActivity finishes. If it never does, Await gives up after its
        // bound and this method returns anyway.
        Await.until(login::isFinishing);
    }

    /** A premium account, stored as the app stores it once the backend has answered it. */
    public static void signInPremium() {
        // Nothing is sent to the backend: only the stored subscription changes, so the server does
        // not know this account or its premium state.
        Account premium = new Account();
        premium.setId(3);
        premium.setPremium(1);
        premium.setManualPremium(0);
        new UserPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE))
                .saveSubscription(premium);
    }
}
