/*
 * Opens the movie details screen and the home tab against a local backend whose settings turn ads
 * on with a banner unit and a native unit, then checks which ad view each screen adds. With AdMob,
 * the movie screen gets an AdView banner and the home tab a NativeAdView. With AppLovin, the movie
 * screen gets a MaxNativeAdView in its native container and hides the banner container. A premium
 * sign-in leaves every ad container empty. HomeTab.start is called after each setting change and
 * before a movie screen opens.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.zalmerix.R;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.AppConstants;
import backend.BackendServer;
import integrity.IntegrityKeys;
import network.ApiUrls;
import serie.MediaItem2;
import testutil.Await;
import testutil.HomeTab;

/**
 * The banner and native ad rows of the movie screen and the home tab, with ads on in the backend's
 * settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRowsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void startBackendWithAdsOn() throws Exception {
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
        backend.setSetting("ads_enabled", "1");
        backend.setSetting("admob_banner_unit_id", "banner-unit");
        backend.setSetting("applovin_native_unit_id", "native-unit");
        // The movie screen is behind the licence gate.
        app.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit()
                .putString(IntegrityKeys.prefKey(), "verified").commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The movie screen as a movie card opens it. */
    private MovieDetailsActivity movieDetails() {
        Intent intent = new Intent(app, MovieDetailsActivity.class);
        // The movie extra carries only an id and a type, parsed by Gson.
        intent.putExtra("movie", new Gson().fromJson("{\"id\":\"1\",\"type\":\"movie\"}", MediaItem2.class));
        // setup takes the activity through create, start and resume, so its ad requests begin.
        return Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void theMovieScreenShowsTheBannerOfAdmobOrTheNativeAdOfAppLovin() throws Exception {
        backend.setSetting("ad_network", app.getString(R.string.admob));
        HomeTab.start();
        MovieDetailsActivity details = movieDetails();
        // The banner is the first child of adContainer; the native container stays empty while
        // AdMob is the network.
        Await.until(() -> details.adContainer.getChildAt(0) instanceof AdView);
        assertTrue(details.adContainer.getChildAt(0) instanceof AdView);
        assertEquals(0, details.binding.nativeAdContainer.getChildCount());

        backend.setSetting("ad_network", app.getString(R.string.applovin));
        // Run again after the switch to AppLovin, before the second movie screen opens.
        HomeTab.start();
        MovieDetailsActivity second = movieDetails();
        Await.until(() -> second.binding.nativeAdContainer.getChildCount() == 1);
        assertTrue(second.binding.nativeAdContainer.getChildAt(0) instanceof MaxNativeAdView);
        // While the native ad shows, the banner container is hidden.
        assertEquals(View.GONE, second.adContainer.getVisibility());
    }

    @Test
    public void theHomeTabShowsTheNativeAdOfAdmob() throws Exception {
        backend.setSetting("ad_network", app.getString(R.string.admob));
        AppConstants home = HomeTab.start();
        Await.until(() -> home.binding.adContainer.getChildCount() == 1);
        assertTrue(home.binding.adContainer.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void aPremiumUserGetsNoAdRows() throws Exception {
        backend.setSetting("ad_network", app.getString(R.string.admob));
        // Signed in as premium before the home tab starts.
        HomeTab.signInPremium();
        AppConstants home = HomeTab.start();
        MovieDetailsActivity details = movieDetails();
        Await.until(() -> details.binding.adLayout.getVisibility() == View.GONE);
        // After adLayout hides, five more seconds of main-looper time pass, so any delayed ad load
        // would have run before the empty containers are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(View.GONE, details.binding.adBanner.getVisibility());
        assertEquals(0, details.adContainer.getChildCount());
        assertEquals(0, home.binding.adContainer.getChildCount());
    }
}
