/*
 * Drives the sign-up flow end to end against a local BackendServer that each test starts on a free
 * port, with ApiUrls pointed at it before any activity is built. The submit helper reaches the
 * register form the way a user does, through the login screen's sign-up button, then fills the
 * three fields and clicks submit. Each test then either waits for the form to finish and signs in
 * with the password the server recorded as mailed, or checks the field error and the server's
 * refusal.
 */
package com.zalmerix.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalmerix.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import network.ApiUrls;
import prefs.UserPrefs;
import testutil.Await;

/** Sign-up against the backend replacement, then sign-in with the password it mailed. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl reports which one it got, so
        // setBaseUrl must come after start and before any activity sends a request.
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static RegisterActivity submit(String name, String username, String email) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.signUpButton.performClick();
        // The register screen is built from the intent the login click started, so it receives
        // whatever extras LoginActivity put on it rather than a bare intent.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        activity.binding.nameLayout.getEditText().setText(name);
        activity.binding.usernameLayout.getEditText().setText(username);
        activity.binding.emailLayout.getEditText().setText(email);
        activity.binding.submitButton.performClick();
        return activity;
    }

    @Test
    public void newAccountCanSignInAndIsStored() throws Exception {
        RegisterActivity form = submit("New Viewer", "viewer", "new@zalmerix.local");
        // Submission is asynchronous, so Await.until keeps checking until the form finishes; the
        // next started activity then shows where it handed control, which is back to login.
        Await.until(form::isFinishing);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.binding.email.setText("new@zalmerix.local");
        // The form never asks for a password, so the one the server stored for this email is the
        // only way to sign in as the new account.
        login.binding.password.setText(backend.mailedPassword("new@zalmerix.local"));
        login.binding.signInButton.performClick();
        Await.until(login::isFinishing);

        UserPrefs stored = new UserPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE));
        assertEquals("new@zalmerix.local", stored.getAccount().getEmail());
        // The account is read back from the same Preferences file the app writes, and a new
        // account carries premium 0.
        assertEquals(0, (int) stored.getAccount().getPremium());
    }

    @Test
    public void emptyFieldOrTakenEmailGetsTheError() throws Exception {
        RegisterActivity empty = submit("", "viewer", "other@zalmerix.local");
        assertEquals("Required", String.valueOf(empty.binding.nameLayout.getError()));
        // An empty name is caught in the form before any request is sent, so the server has no
        // mailed password for that email and returns null.
        assertNull(backend.mailedPassword("other@zalmerix.local"));

        RegisterActivity taken = submit("Demo Again", "demo", "demo@zalmerix.local");
        // The demo email is already registered, so the server answers 422; the submit button
        // showing again marks the end of the request, and by then the progress bar is gone.
        Await.until(() -> taken.binding.submitButton.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Registration failed: HTTP 422"));
        assertEquals(View.GONE, taken.binding.progressBar.getVisibility());
    }
}
