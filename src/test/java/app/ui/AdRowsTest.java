package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;

import android.os.Looper;

import java.time.Duration;

import com.zalmerix.ui.base.BaseActivity;

import app.home.AppConstants;
import app.model.account.Account;
import backend.BackendServer;
import prefs.UserPrefs;
import integrity.IntegrityKeys;
import network.ApiUrls;
import serie.MediaItem2;
import testutil.Await;

/**
 * The banner and native ad rows of the details and home screens, for a free user with ads on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRowsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = app.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    private BackendServer backend;

    @Before
    public void startBackendWithAdsOn() throws Exception {
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
        backend.setSetting("ads_enabled", "1");
        backend.setSetting("admob_banner_unit_id", "banner-unit");
        backend.setSetting("applovin_native_unit_id", "native-unit");
        // The details screens are behind the licence gate.
        preferences.edit().putString(IntegrityKeys.prefKey(), "verified").commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The app's start: the splash saves the backend's settings; the main screen opens on the home tab. */
    private AppConstants start() throws Exception {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Intents of an earlier start.
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Await.untilAdvancing(() -> shadowOf(splash).peekNextStartedActivity() != null);
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppConstants) return (AppConstants) fragment;
        }
        throw new AssertionError("no home tab");
    }

    private MovieDetailsActivity movieDetails() {
        Intent intent = new Intent(app, MovieDetailsActivity.class);
        intent.putExtra("movie", new Gson().fromJson("{\"id\":\"1\",\"type\":\"movie\"}", MediaItem2.class));
        return Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void theMovieScreenShowsTheBannerOfAdmobAndTheNativeAdOfAppLovin() throws Exception {
        backend.setSetting("ad_network", app.getString(com.zalmerix.R.string.admob));
        start();
        MovieDetailsActivity details = movieDetails();
        Await.until(() -> details.adContainer.getVisibility() == View.VISIBLE);
        assertTrue(details.adContainer.getChildAt(0) instanceof AdView);
        assertEquals(0, details.binding.nativeAdContainer.getChildCount());

        backend.setSetting("ad_network", app.getString(com.zalmerix.R.string.applovin));
        start();
        MovieDetailsActivity second = movieDetails();
        Await.until(() -> second.binding.nativeAdContainer.getChildCount() == 1);
        assertTrue(second.binding.nativeAdContainer.getChildAt(0) instanceof MaxNativeAdView);
        assertEquals(View.GONE, second.adContainer.getVisibility());
    }

    @Test
    public void theHomeTabShowsTheNativeAdOfAdmob() throws Exception {
        backend.setSetting("ad_network", app.getString(com.zalmerix.R.string.admob));
        AppConstants home = start();
        Await.until(() -> home.binding.adContainer.getChildCount() == 1);
        assertTrue(home.binding.adContainer.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void aPremiumUserGetsNoAdRows() throws Exception {
        backend.setSetting("ad_network", app.getString(com.zalmerix.R.string.admob));
        Account premium = new Account();
        premium.setId(3);
        premium.setPremium(1);
        premium.setManualPremium(0);
        // The account as the app stores it once the backend has answered it.
        new UserPrefs(preferences).saveSubscription(premium);
        AppConstants home = start();
        MovieDetailsActivity details = movieDetails();
        Await.until(() -> details.binding.adLayout.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(View.GONE, details.binding.adBanner.getVisibility());
        assertEquals(0, details.adContainer.getChildCount());
        assertEquals(0, home.binding.adContainer.getChildCount());
    }
}
