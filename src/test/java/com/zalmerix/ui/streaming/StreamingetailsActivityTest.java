/*
 * Drives the live channel details screen through Robolectric against a local BackendServer, and
 * checks what its play, favourite and report buttons do. Each setup starts the server, points
 * ApiUrls at it and writes the licence preference; the teardown restores ad fill and stops the
 * server. Tests seed session settings and the subscription in the shared "Preferences" file before
 * open() builds the activity, since the screen reads them when it starts. What play did is read
 * from the next activity the screen started, through playedUrl.
 */
package com.zalmerix.ui.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import api.ApiResponse;
import app.model.account.Account;
import backend.BackendServer;
import download.PlaybackRequest;
import integrity.IntegrityKeys;
import network.ApiUrls;
import prefs.SessionManager;
import prefs.UserPrefs;
import serie.MediaItem2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.AdNetworks;
import testutil.Await;

/**
 * A live channel's details screen, opened as the live tab's grid opens it, against the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamingetailsActivityTest {
    private BackendServer backend;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same "Preferences" file that the session, subscription and licence helpers write to;
     * each test seeds it before open() so the screen finds its settings when it is created.
     */
    private final SharedPreferences preferences = app.getSharedPreferences("Preferences", Context.MODE_PRIVATE);

    @Before
    public void startBackend() throws Exception {
        // The server is started with port 0 and its baseUrl read back, so ApiUrls is pointed at
        // whatever address it took before any screen makes a request.
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
        // The details screen sits behind the licence gate: these tests set its preference.
        preferences.edit().putString(IntegrityKeys.prefKey(), "licensed").commit();
    }

    @After
    public void stopBackend() {
        // withoutAnAdmobAdNothingPlays changes ad fill with fillOnly(null); filling every network
        // again here keeps that change from reaching the next test.
        AdNetworks.fillAll();
        backend.stop();
    }

    /** The grid's intent for channel 2 (Stadium One), once the screen has bound it. */
    private StreamingetailsActivity open() throws Exception {
        // The channel arrives as the grid sends it: a MediaItem2 under the "movie" extra, parsed
        // from JSON with only id "2" and a name, and the favourite checks look up that same id.
        Intent intent = new Intent(app, StreamingetailsActivity.class)
                .putExtra("movie", new Gson().fromJson("{\"id\":\"2\",\"name\":\"Stadium One\"}", MediaItem2.class));
        StreamingetailsActivity details = Robolectric.buildActivity(StreamingetailsActivity.class, intent).setup().get();
        // The content layout becomes visible once the screen has bound the channel; waiting for it
        // keeps clicks from landing on a screen that is still loading.
        Await.until(() -> details.binding.contentLayout.getVisibility() == View.VISIBLE);
        return details;
    }

    private String playedUrl(StreamingetailsActivity details) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each start can be
        // read only once.
        Intent player = shadowOf(details).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        return ((PlaybackRequest) player.getParcelableExtra("easyplex_media_key")).getUrl();
    }

    @Test
    public void aPremiumUserPlaysAtOnce() throws Exception {
        // Ads are enabled, so this checks that a premium subscription skips the ad offer: one
        // click on play starts the player straight away.
        new SessionManager(preferences).saveSettings(new Gson().fromJson("{\"ads_enabled\":1}", ApiResponse.class));
        Account premium = new Account();
        premium.setPremium(1);
        premium.setManualPremium(0);
        premium.setId(1);
        new UserPrefs(preferences).saveSubscription(premium);
        StreamingetailsActivity details = open();

        details.binding.buttonPlay.performClick();

        assertEquals(backend.baseUrl() + "media/live.m3u8", playedUrl(details));
    }

    @Test
    public void aFreeUserPlaysOnceTheRewardedAdCloses() throws Exception {
        new SessionManager(preferences).saveSettings(
                new Gson().fromJson("{\"ads_enabled\":1,\"rewarded_ad_network\":\"UnityAds\"}", ApiResponse.class));
        StreamingetailsActivity details = open();

        details.binding.buttonPlay.performClick();
        // A free user's click opens the offer dialog instead of playing, and the test takes the
        // latest dialog shown as that offer.
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.view_watch_ads_to_play).performClick();
        // peekNextStartedActivity leaves the queue as it is; nothing is queued yet, because the
        // rewarded ad has only been asked for and has not closed.
        assertNull(shadowOf(details).peekNextStartedActivity());
        // Running the main looper lets the queued ad callbacks run, and only after them is the
        // player started.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(backend.baseUrl() + "media/live.m3u8", playedUrl(details));
    }

    /** A free user's play with the given settings: the offer's "watch an ad" clicked, the looper run. */
    private StreamingetailsActivity watchAdToPlay(String settings) throws Exception {
        // Shared path for the rewarded-ad tests below: the settings JSON picks the network and
        // unit, and the looper is idled, so any start the ad allows is already queued when this
        // returns.
        new SessionManager(preferences).saveSettings(new Gson().fromJson(settings, ApiResponse.class));
        StreamingetailsActivity details = open();
        details.binding.buttonPlay.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    @Test
    public void withoutAnAdmobAdNothingPlays() throws Exception {
        // Fill is narrowed with fillOnly(null), so the rewarded ad the settings ask for is not
        // there to show; the teardown restores fill afterwards.
        AdNetworks.fillOnly(null);
        StreamingetailsActivity details = watchAdToPlay(
                "{\"ads_enabled\":1,\"rewarded_ad_network\":\"Admob\",\"admob_reward_unit_id\":\"rewarded\"}");

        // No player intent after the looper has run means the play is held back, not merely
        // delayed.
        assertNull(shadowOf(details).peekNextStartedActivity());
    }

    @Test
    public void theAppLovinRewardPlaysWithoutAnInterstitialUnit() throws Exception {
        // Only a rewarded unit is set, so this checks that a missing interstitial unit does not
        // keep the reward from starting the player.
        StreamingetailsActivity details = watchAdToPlay(
                "{\"ads_enabled\":1,\"rewarded_ad_network\":\"AppLovin\",\"applovin_reward_unit_id\":\"rewarded\"}");

        assertEquals(backend.baseUrl() + "media/live.m3u8", playedUrl(details));
    }

    @Test
    public void theFavouriteButtonAddsAndRemovesTheChannel() throws Exception {
        StreamingetailsActivity details = open();
        assertFalse(details.repository.streamingDao.isSaved(2));

        details.binding.buttonFavorite.performClick();
        // The save happens off the click through the repository, so the test waits on the DAO
        // before it checks the toast.
        Await.until(() -> details.repository.streamingDao.isSaved(2));
        assertTrue(details.repository.streamingDao.isSaved(2));
        assertEquals("Added To Watchlist", ShadowToast.getTextOfLatestToast());

        details.binding.buttonFavorite.performClick();
        // A second click on the same button removes the saved row, so the button switches between
        // the two states.
        Await.until(() -> !details.repository.streamingDao.isSaved(2));
        assertFalse(details.repository.streamingDao.isSaved(2));
        assertEquals("Removed From Watchlist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportNeedsAMessageThenReachesTheBackend() throws Exception {
        StreamingetailsActivity details = open();
        details.binding.buttonReport.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();

        // The backend turns down an empty report: the sheet stays open.
        sheet.findViewById(R.id.view_report).performClick();
        // The backend's refusal reaches the screen asynchronously, and the first toast to appear
        // is the error.
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        // After a refused report the sheet stays open, so the message can be typed into it and
        // sent again.
        assertTrue(sheet.isShowing());

        ((EditText) sheet.findViewById(R.id.et_post)).setText("No picture since noon");
        sheet.findViewById(R.id.view_report).performClick();
        // A report the backend accepts closes the sheet, so the sheet closing marks the end of the
        // request.
        Await.until(() -> !sheet.isShowing());

        assertFalse(sheet.isShowing());
        assertEquals(app.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());
        // The backend keeps what it received; the first stored report has the channel's name as
        // title and the typed text as message.
        assertEquals("{\"title\":\"Stadium One\",\"message\":\"No picture since noon\"}", backend.reports().get(0).toString());
    }

    @Test
    public void whileTheLicenceGateHoldsItsDefaultTheScreenClosesTheTask() throws Exception {
        // Removing the key puts the licence gate back to its default, and with that the screen is
        // already finishing when open() returns.
        preferences.edit().remove(IntegrityKeys.prefKey()).commit();

        assertTrue(open().isFinishing());
    }
}
