/*
 * Tests the unlock gate of the home tab's continue-watching row. Each test starts a backend with
 * watch-to-unlock on and a watched movie in the history table. A tap on the row leads somewhere
 * that depends on the user. Free users get a sheet that plays a rewarded ad from the network named
 * in the settings, or offers premium. Premium users go straight to the list of sources. The tests
 * check the network setting, which networks fill, the dialogs shown and the player intent started.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.EasyPlexApp;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.home.AppConstants;
import backend.BackendServer;
import download.PlaybackRequest;
import network.ApiUrls;
import prefs.SessionManager;
import serie.CastMediaRequest;
import testutil.AdNetworks;
import testutil.Await;
import testutil.HomeTab;

/**
 * The gate of the home tab's continue-watching row, from the app's start: the splash saves the
 * backend's settings (the rewarded network among them), the row lists the watch history, and a
 * tap plays the movie behind the watch-to-unlock sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingAdGateTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = app.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    private BackendServer backend;

    @Before
    public void startBackendWithAWatchedMovie() throws Exception {
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
        // With this setting on, a free user's tap shows the unlock sheet instead of playing.
        backend.setSetting("watch_ads_to_unlock", "1");
        CastMediaRequest movie = new CastMediaRequest("1", "1001", backend.baseUrl() + "images/splash.png", "Harbor Lights", "", "");
        // Type "0" marks the history entry as a movie, so the tap resolves movie details and
        // sources.
        movie.type = "0";
        ((EasyPlexApp) app).appDatabase.castDao().insert(movie);
    }

    @After
    public void stopBackend() {
        // Restores fill on every network so a fillOnly call in a test does not carry into later
        // tests.
        AdNetworks.fillAll();
        backend.stop();
    }

    /** The app's start with the backend's settings, up to the bound row of the continue-watching list. */
    private static AdsManager.AdsManagerCallback continueWatchingRow() throws Exception {
        AppConstants home = HomeTab.start();
        Await.until(() -> home.binding.continueWatchingList.findViewHolderForAdapterPosition(0) != null);
        // The row's view holder is itself the ads callback, so the test can click its itemView
        // directly.
        return (AdsManager.AdsManagerCallback) home.binding.continueWatchingList.findViewHolderForAdapterPosition(0);
    }

    /** The movie's sources, listed once its details have come back. */
    private static AlertDialog awaitSources() throws InterruptedException {
        // Sources arrive only after the movie details load, so the dialog is awaited rather than
        // read at once.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void assertPlays(String message, AlertDialog sources) {
        // The movie has exactly one source; clicking it must start the built-in player on the
        // backend's sample file.
        assertEquals(message, 1, sources.getListView().getCount());
        shadowOf(sources.getListView()).performItemClick(0);
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(message, EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        PlaybackRequest request = player.getParcelableExtra("easyplex_media_key");
        assertEquals(message, backend.baseUrl() + "media/sample.mp4", request.getUrl());
    }

    @Test
    public void aFreeUserWatchesTheRewardedAdOfTheSettingsNetworkThenThePlayGoesOn() throws Exception {
        // Every network is tried in turn, each with a fresh start of the home tab so the splash
        // saves the changed setting.
        for (String network : AdNetworks.names()) {
            backend.setSetting("rewarded_ad_network", network);
            // Only the named network fills, so the play can only go on through its stand-in.
            AdNetworks.fillOnly(network);
            AdsManager.AdsManagerCallback row = continueWatchingRow();
            // Confirms the splash saved the network the backend now names before the tap.
            assertEquals(network, new SessionManager(preferences).getSettings().getRewardedAdNetwork());

            row.itemView.performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(network, sheet.isShowing());
            assertTrue(sheet.findViewById(R.id.text_view_go_pro).isShown());
            sheet.findViewById(R.id.view_watch_ads_to_play).performClick();
            assertFalse(sheet.isShowing());
            // The sheet closes on the watch click, yet no activity has started before the sources
            // load.
            assertNull(network, shadowOf(app).peekNextStartedActivity());

            assertPlays(network, awaitSources());
        }
    }

    @Test
    public void withNoFillTheErrorBranchRunsAndNothingPlays() throws Exception {
        for (String network : AdNetworks.names()) {
            backend.setSetting("rewarded_ad_network", network);
            // Passing null makes no network fill, so every load fails.
            AdNetworks.fillOnly(null);
            ShadowToast.reset();
            AdsManager.AdsManagerCallback row = continueWatchingRow();
            assertNoSourcesShown();

            row.itemView.performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.view_watch_ads_to_play).performClick();
            // Advancing the looper five seconds lets delayed ad callbacks and timeouts run before
            // the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

            assertFalse(network, sheet.isShowing());
            assertNull(network, shadowOf(app).peekNextStartedActivity());
            // Only one network's failure path shows this toast; the others are checked only for
            // closing the sheet and starting nothing.
            if (network.equals(app.getString(R.string.admob))) {
                assertEquals("The rewarded ad wasn't ready yet", ShadowToast.getTextOfLatestToast());
            }
        }
        // A play let through would have listed the sources by the end of one more start.
        continueWatchingRow();
        // Every dialog ever shown is checked, so sources listed by any earlier iteration would
        // fail here.
        assertNoSourcesShown();
    }

    private static void assertNoSourcesShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof AlertDialog);
        }
    }

    @Test
    public void goingProInsteadOpensThePremiumDialogAndNothingPlays() throws Exception {
        backend.setSetting("rewarded_ad_network", app.getString(R.string.vungle));
        AdsManager.AdsManagerCallback row = continueWatchingRow();

        row.itemView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.text_view_go_pro).performClick();

        assertFalse(sheet.isShowing());
        Dialog premium = ShadowDialog.getLatestDialog();
        assertTrue(premium.isShowing());
        // The get-code button marks the dialog as the premium one.
        assertTrue(premium.findViewById(R.id.bt_getcode) != null);
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void aPremiumUserPlaysAtOnce() throws Exception {
        backend.setSetting("rewarded_ad_network", app.getString(R.string.admob));
        // The premium sign-in must come before the start so the home tab reads a premium session.
        HomeTab.signInPremium();
        AdsManager.AdsManagerCallback row = continueWatchingRow();

        row.itemView.performClick();

        assertPlays("premium", awaitSources());
    }
}
