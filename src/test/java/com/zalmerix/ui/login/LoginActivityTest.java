/*
 * Each test starts a BackendServer on a free port and points ApiUrls at it. signIn then builds
 * LoginActivity, fills the form, taps the button and waits for an end state. With the right
 * password, tokens land in the "Preferences" shared preferences and BaseActivity starts while the
 * login screen finishes. With the wrong one, a dialog shows, the form stays, and nothing is stored
 * or started.
 */
package com.zalmerix.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalmerix.ui.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import network.ApiUrls;
import prefs.TokenPrefs;

import testutil.Await;

/**
 * The sign-in screen against the backend replacement: the form goes through LoginViewModel and the
 * API, and the outcome shows on the screen and in the stored tokens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        // The URL is set before any activity is built, so the login request goes to this test's
        // server.
        ApiUrls.setBaseUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static TokenPrefs storedTokens() {
        // A new TokenPrefs is built over the "Preferences" file on every call, so each read
        // reflects what is stored at that moment.
        return new TokenPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE));
    }

    /** Fills the form, taps sign-in and drives the looper until the answer has been handled. */
    private static LoginActivity signIn(String email, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.email.setText(email);
        activity.binding.password.setText(password);
        activity.binding.signInButton.performClick();
        // The two outcomes end differently: a success finishes the activity and a failure shows a
        // dialog. Waiting for either one serves both tests.
        Await.until(() -> activity.isFinishing() || ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    @Test
    public void rightPasswordSavesTokensAndOpensTheMainScreen() throws Exception {
        // These credentials must match the account the backend holds for the success path to be
        // taken.
        LoginActivity activity = signIn("demo@zalmerix.local", "demo-pass-1");

        assertNotNull(storedTokens().loadTokens().getAccessToken());
        assertNotNull(storedTokens().loadTokens().getRefreshToken());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndSavesNothing() throws Exception {
        LoginActivity activity = signIn("demo@zalmerix.local", "wrong-pass");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.binding.loginForm.getVisibility());
        // After a failed answer, the form is shown again and the progress bar hidden.
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertNull(storedTokens().loadTokens().getAccessToken());
        // A null result means the screen started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
