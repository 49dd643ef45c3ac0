/*
 * Tests the settings screen for a signed-in demo user, reaching it the way the app does. HomeTab
 * signs in and starts home, the drawer's settings item starts SettingsActivity, and that intent
 * builds the screen. Each test starts a fresh BackendServer and signs in first, and checks what
 * the screen saved by reading the shared Preferences file directly. After each test the server
 * stops and the static Stripe.approve is cleared.
 */
package com.zalmerix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.zalmerix.R;
import com.zalmerix.ui.profile.EditProfileActivity;
import com.zalmerix.ui.splash.SplashActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import network.ApiUrls;
import serie.MediaItem2;
import testutil.Await;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.stripe.android.Stripe;
import app.ads2.PlansAdapter;
import com.zalmerix.ui.payment.PaymentStripe;
import testutil.HomeTab;
import app.home.AppConstants;

/** The settings screen of a signed-in user: account rows, profile, status, pickers and links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccountTest {

    private BackendServer backend;
    /**
     * The same file the app writes, read directly to see what each action saved.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
        HomeTab.signIn("demo@zalmerix.local", "demo-pass-1");
    }

    /** The settings screen as the home drawer opens it, after the app's start. */
    private static SettingsActivity openSettings() throws Exception {
        AppConstants home = HomeTab.start();
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // The settings screen is built from the intent home started, so it carries whatever extras
        // the drawer put on it.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(home.requireActivity()).getNextStartedActivity()).setup().get();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // approve is static, so without this reset a value set in one test would carry into the
        // next.
        Stripe.approve = null;
    }

    @Test
    public void profileRenameIsStoredAndStatusShowsTheAccount() throws Exception {
        SettingsActivity settings = openSettings();
        // The user's name arrives asynchronously from the account request.
        Await.until(() -> "Demo User".equals(settings.binding.userName.getText().toString()));
        assertEquals("demo@zalmerix.local", settings.binding.userEmail.getText().toString());

        settings.findViewById(R.id.settings_edit_profile).performClick();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        edit.binding.nameLayout.getEditText().setText("Renamed User");
        edit.binding.buttonSave.performClick();
        Await.until(edit::isFinishing);
        // Saving finishes the edit screen and starts a new settings screen, which has to show the
        // new name; the name is also stored under the key name.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        Await.until(() -> "Renamed User".equals(again.binding.userName.getText().toString()));
        assertEquals("Renamed User", prefs.getString("name", null));

        again.findViewById(R.id.settings_account_status).performClick();
        // The wait requires the status text itself, because an earlier toast could still be the
        // latest one.
        Await.until(() -> ShadowToast.getLatestToast() != null && "Signed in as demo@zalmerix.local".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Signed in as demo@zalmerix.local", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickersPersistAndLinksShowTheirDialogs() throws Exception {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.switch_autoplay).performClick();
        // Autoplay starts on, as the default of true in the read shows, and a single click stores
        // false.
        assertFalse(prefs.getBoolean("autoplay_check", true));

        settings.binding.subtitleSize.performClick();
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 4 of the size list is 20f; idling the looper lets the dialog's handler store the
        // value and relabel the row.
        shadowOf(sizes.getListView()).performItemClick(4);
        ShadowLooper.idleMainLooper();
        assertEquals("20f", prefs.getString("subs_size", null));
        assertEquals("Current subtitle size : 20f", settings.binding.subtitleSize.getText().toString());

        settings.findViewById(R.id.settings_about).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.app_version)).getText().toString());

        settings.findViewById(R.id.settings_gdpr).performClick();
        Dialog gdpr = ShadowDialog.getLatestDialog();
        assertEquals("Privacy policy.", ((TextView) gdpr.findViewById(R.id.tv_content)).getText().toString());
        gdpr.findViewById(R.id.bt_accept).performClick();
        assertFalse(gdpr.isShowing());
    }

    @Test
    public void clearMyListAndClearCache() throws Exception {
        SettingsActivity settings = openSettings();
        settings.mediaRepository.favoritesDao.insert(new Gson().fromJson("{\"id\":\"5\",\"title\":\"Kept\"}", MediaItem2.class));
        settings.findViewById(R.id.settings_clear_mylist).performClick();
        // The confirm button of the clear dialog empties the favorites, so item 5 is no longer a
        // favorite.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        assertEquals("My List has been cleared !", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.mediaRepository.favoritesDao.isFavorite(5));

        File cached = new File(settings.getCacheDir(), "poster.jpg");
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.settings_clear_cache).performClick();
        // Clearing the cache deletes files in the cache directory, removes the stored access token
        // and email, starts the splash and finishes the screen.
        assertFalse(cached.exists());
        assertNull(prefs.getString("ACCESS_TOKEN", null));
        assertNull(prefs.getString("email", null));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void stripePaymentIsUnpaidUntilATestSetsItThrough() throws Exception {
        // payment_method is set to Stripe on the server before the screen opens, so the subscribe
        // button appears and leads to PaymentStripe.
        backend.setSetting("payment_method", "Stripe");
        SettingsActivity settings = openSettings();
        Await.until(() -> settings.binding.subscribeButton.getVisibility() == View.VISIBLE);
        settings.binding.subscribeButton.performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_plans) != null);
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_plans);
        // Idling lets the plans adapter lay out its rows before the first one is clicked.
        ShadowLooper.idleMainLooper();
        ((PlansAdapter.PlanViewHolder) plans.findViewHolderForAdapterPosition(0)).binding.cardView.performClick();
        PaymentStripe payment = Robolectric.buildActivity(PaymentStripe.class, shadowOf(settings).getNextStartedActivity()).setup().get();

        payment.binding.payButton.performClick();
        // With approve unset the first attempt does not go through: the pay button shows again and
        // premuim stays 0.
        Await.until(() -> payment.binding.payButton.getVisibility() == View.VISIBLE);
        assertEquals(0, prefs.getInt("premuim", -1));

        // Once approve is set, the next attempt goes through, the payment screen finishes and the
        // app restarts at the splash.
        Stripe.approve = "pm_card_visa";
        payment.binding.payButton.performClick();
        Await.until(payment::isFinishing);
        assertEquals(SplashActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        SettingsActivity again = openSettings();
        Await.until(() -> again.binding.membershipPlan.getVisibility() == View.VISIBLE);
        // A newly opened settings screen then shows the Monthly plan, and premuim is 1.
        assertEquals("Monthly", again.binding.membershipPlan.getText().toString());
        assertEquals(1, prefs.getInt("premuim", 0));
    }
}
