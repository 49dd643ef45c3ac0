/*
 * Signs a user in before each test against a freshly started backend, then drives the home tab's
 * drawer header links. The tests share the "Preferences" store and read it back. Signing out must
 * clear the access token, email and settings keys and start the splash screen. The reset-password
 * link opens a dialog whose send button ends in a confirmation toast naming the signed-in address.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.zalmerix.R;
import com.zalmerix.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import network.ApiUrls;
import testutil.Await;
import testutil.HomeTab;

/** The home drawer's account links for a user signed in through the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountDrawerTest {

    private BackendServer backend;
    /**
     * The sign-out assertions read the three session keys from this file and expect each to be
     * absent.
     */
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

    @Before
    public void signIn() throws Exception {
        // Port 0 asks the system for a free port, so the base URL must be pointed at this server
        // before HomeTab.signIn runs its request.
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
        HomeTab.signIn("demo@zalmerix.local", "demo-pass-1");
    }

    @After
    public void stopBackend() {
        // Each test gets its own server, so stopping it here keeps one test's data from reaching
        // the next.
        backend.stop();
    }

    @Test
    public void signOutWipesTheStoresAndRestartsAtSplash() throws Exception {
        AppConstants home = HomeTab.start();
        assertEquals("demo@zalmerix.local", ((android.widget.TextView) home.binding.navView.getHeaderView(0).findViewById(R.id.drawer_user_email)).getText().toString());

        home.binding.navView.getHeaderView(0).findViewById(R.id.drawer_sign_out).performClick();

        assertNull(preferences.getString("ACCESS_TOKEN", null));
        assertNull(preferences.getString("email", null));
        assertNull(preferences.getString("settings", null));
        // The splash screen must be the next activity started, so sign-out restarts the app from
        // its entry screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(home.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordResetMailGoesToTheSignedInEmail() throws Exception {
        AppConstants home = HomeTab.start();
        home.binding.navView.getHeaderView(0).findViewById(R.id.drawer_reset_password).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.reset_send).performClick();
        // The send request completes asynchronously; the test polls until the dialog shows its
        // done view before it reads the toast.
        Await.until(() -> dialog.findViewById(R.id.reset_done).getVisibility() == View.VISIBLE);

        // The expected toast is the confirmation string resource directly followed by the address,
        // with no separator between them.
        assertEquals(home.getString(R.string.rest_confirmation_mail) + "demo@zalmerix.local", ShadowToast.getTextOfLatestToast());
    }
}
