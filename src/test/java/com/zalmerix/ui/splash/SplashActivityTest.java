/*
 * Starts the app from the launcher intent against a local BackendServer and follows its boot. The
 * splash fetches settings and the ad config, stores them in the shared Preferences file and then
 * opens BaseActivity. runUntil waits for the background requests, and a further half second of
 * looper time lets the hand-off run before the next activity is checked. The tests cover a first
 * boot, a boot with settings already saved, and a backend that is down.
 */
package com.zalmerix.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.ApiResponse;
import backend.BackendServer;
import network.ApiUrls;
import prefs.AdPrefs;
import prefs.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.Await;

/**
 * The app's start, from the manifest's launcher intent, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private BackendServer backend;
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = app.getSharedPreferences("Preferences", Context.MODE_PRIVATE);

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private SplashActivity launch() {
        // The launcher intent is resolved through the package manager, so SplashActivity starts as
        // the manifest declares it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Runs the main looper while the background requests finish, until the condition holds. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        Await.until(condition);
    }

    private String savedSplashImage() {
        // Reads the splash image URL back out of the settings the splash saved.
        return new SessionManager(preferences).getSettings().getSplashImage();
    }

    @Test
    public void bootSavesSettingsAndAdConfigThenOpensTheMainScreen() throws Exception {
        SplashActivity splash = launch();
        // Both the settings key and the ad config link key have to be present before the hand-off
        // is checked.
        runUntil(() -> preferences.contains("settings") && preferences.contains("link"));
        // Half a second of main-looper time passes here so that the start of the main screen,
        // which happens after the saves, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(backend.baseUrl() + "images/splash.png", savedSplashImage());
        assertEquals(backend.baseUrl() + "ads/vast.xml", new AdPrefs(preferences).loadConfig().getLink());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        // The main screen shows its bottom navigation with five tabs.
        assertEquals(5, navigation.getMenu().size());
    }

    @Test
    public void secondStartUsesTheSavedSettings() throws Exception {
        ApiResponse saved = new Gson().fromJson("{\"splash_image\":\"" + backend.baseUrl() + "images/saved.png\"}", ApiResponse.class);
        // Settings saved before launch point the splash image at saved.png.
        new SessionManager(preferences).saveSettings(saved);
        // Only the saved settings URL still reaches the backend.
        ApiUrls.setBaseUrl("http://localhost:9/");

        SplashActivity splash = launch();
        // The wait ends once the fresh settings from the server have replaced the saved ones.
        runUntil(() -> savedSplashImage().endsWith("splash.png"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Glide tags the image view with its request, and the request's string form names the URL
        // it loaded, which is the saved one rather than the refreshed one.
        Object splashRequest = splash.binding.splashLogo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(splashRequest), String.valueOf(splashRequest).contains("images/saved.png"));
        // After the boot, the stored settings hold the server's splash image again.
        assertEquals(backend.baseUrl() + "images/splash.png", savedSplashImage());
        assertEquals(BaseActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableBackendShowsTheErrorAndTheSplashStays() throws Exception {
        // Stopping the server before launch makes every request fail.
        backend.stop();

        SplashActivity splash = launch();
        runUntil(() -> ShadowToast.getLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals("Error Loading Api  , please check your correct api adress !", ShadowToast.getTextOfLatestToast());
        // No activity is started and the splash does not finish, so the user stays on it with the
        // error showing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
