/*
 * Each test starts a DetailsBackend, marks the licence preference, and usually opens a movie by id
 * through open, which waits for the first load. Buttons are then driven, and the outcome is read
 * from recorded started intents, the latest dialog or toast, the favourites DAO, or what the
 * backend stored. Settings and sign-in are applied on the backend before the screen is opened.
 * tearDown makes every ad network fill again, so a test that narrowed them does not affect the
 * next.
 */
package com.zalmerix.ui.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmerix.R;
import com.zalmerix.ui.login.LoginActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import download.PlaybackRequest;
import integrity.IntegrityKeys;
import testutil.AdNetworks;
import testutil.Await;
import testutil.DetailsBackend;
import testutil.HomeTab;
import testutil.Popups;

/**
 * The movie details screen, opened with the intent a home card sends, against the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest {
    private DetailsBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = DetailsBackend.start();
        // The screen is behind the licence gate: its preference is set past its default here.
        DetailsBackend.preferences().edit().putString(IntegrityKeys.prefKey(), "verified").commit();
    }

    @After
    public void tearDown() {
        AdNetworks.fillAll();
        backend.stop();
    }

    /**
     * The screen is built from a card intent for api/movies/<id>. It is returned only after the
     * content is visible and at least one related card is laid out, so callers can tap buttons at
     * once.
     */
    private MovieDetailsActivity open(String id) throws Exception {
        MovieDetailsActivity screen = Robolectric.buildActivity(MovieDetailsActivity.class,
                backend.cardIntent("api/movies/" + id)).setup().get();
        Await.untilAdvancing(() -> screen.binding.contentLayout.getVisibility() == View.VISIBLE
                && screen.binding.recyclerRelated.getChildCount() > 0);
        return screen;
    }

    @Test
    public void showsTheMovieWithItsGenresCastAndRelatedTitles() throws Exception {
        // Movie 5 carries the genre, year, cast and related data checked below.
        MovieDetailsActivity screen = open("5");

        assertEquals("Iron Valley", screen.binding.textTitle.getText().toString());
        assertEquals("Iron Valley: a title of the local catalogue.", screen.binding.textOverview.getText().toString());
        assertEquals("Drama", screen.binding.textGenre.getText().toString());
        assertEquals("2023", screen.binding.textRelease.getText().toString());
        assertEquals("Milo Ortega", ((TextView) screen.binding.recyclerCast.getChildAt(0).findViewById(R.id.cast_name)).getText().toString());
        // The related row: the other movies sharing a genre (action or drama) with it.
        assertEquals(9, screen.binding.recyclerRelated.getAdapter().getItemCount());
        // The first related card is movie 1's title, the same one the share and report tests see.
        assertEquals("Harbor Lights", ((TextView) screen.binding.recyclerRelated.getChildAt(0)
                .findViewById(R.id.related_item_title)).getText().toString());
    }

    @Test
    public void playStartsThePlayerWithTheMoviesSource() throws Exception {
        MovieDetailsActivity screen = open("1");

        screen.binding.buttonPlay.performClick();
        Await.until(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(backend.server.baseUrl() + "media/sample.mp4",
                ((PlaybackRequest) play.getParcelableExtra("easyplex_media_key")).getUrl());
    }

    /**
     * Each call consumes one recorded intent, so two plays need two calls. The player class is
     * checked before the request is read.
     */
    private String playedUrl(MovieDetailsActivity screen) {
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), play.getComponent().getClassName());
        return ((PlaybackRequest) play.getParcelableExtra("easyplex_media_key")).getUrl();
    }

    /** Clicks the view and waits for the list dialog it brings up. */
    private static AlertDialog listAfter(Runnable click) throws Exception {
        // The dialog already on screen is remembered, so the wait only ends on a different one,
        // and that one must be an AlertDialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click.run();
        Await.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPremiumMovieGivesAFreeUserThePremiumDialogAndAPremiumUserPlaysAtOnce() throws Exception {
        // Movie 10 is a premium title, so its badge is shown.
        MovieDetailsActivity screen = open("10");
        assertEquals(View.VISIBLE, screen.binding.badgePremium.getVisibility());

        screen.binding.buttonPlay.performClick();
        // For a free user, the tap shows the premium dialog with its bt_getcode view right away
        // and starts no player.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).isShown());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // After a premium sign-in, the same button starts the player within the click itself,
        // since playedUrl reads the intent without any wait.
        HomeTab.signInPremium();
        screen.binding.buttonPlay.performClick();
        assertEquals(backend.server.baseUrl() + "media/sample.mp4", playedUrl(screen));
    }

    @Test
    public void whileAdsUnlockTitlesTheRewardedAdOfTheSettingsNetworkLetsPlayAndDownloadThrough() throws Exception {
        // Each network is selected in the settings by its string resource text, and only that
        // network fills. Play and download must both pass through its rewarded ad.
        for (int network : new int[] {R.string.unityads, R.string.vungle}) {
            String name = RuntimeEnvironment.getApplication().getString(network);
            backend.settings("watch_ads_to_unlock", 1, "enable_download", 1, "rewarded_ad_network", name);
            // Only the named network fills, so the play can only go on through its stand-in.
            AdNetworks.fillOnly(name);
            MovieDetailsActivity screen = open("1");

            screen.binding.buttonPlay.performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.findViewById(R.id.text_view_go_pro).isShown());
            sheet.findViewById(R.id.view_watch_ads_to_play).performClick();
            // Right after the ad tap nothing has started yet. The player only starts once idle()
            // runs the queued main-looper work. The network name is the assertion message, so a
            // failure shows which network it was.
            assertNull(name, shadowOf(screen).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(name, backend.server.baseUrl() + "media/sample.mp4", playedUrl(screen));

            // The download button also brings up the watch-ads sheet. Tapping its ad view leads to
            // the download list dialog.
            AlertDialog choices = listAfter(() -> {
                screen.binding.buttonDownload.performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            });
            Await.until(() -> choices.findViewById(R.id.download_title) != null);
            // The download list shows the source titled "Local".
            assertEquals(name, "Local", ((TextView) choices.findViewById(R.id.download_title)).getText().toString());
        }
        // When no network fills, the ad tap leads nowhere, so no player intent is recorded even
        // after the looper idles.
        AdNetworks.fillOnly(null);
        MovieDetailsActivity screen = open("1");
        screen.binding.buttonPlay.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withTheServerListOnAHosterSourceIsResolvedAndThePickedQualityPlays() throws Exception {
        // With the server list on, movie 14 offers six sources, and the fourth, at index 3, is
        // "Hoster - en". Picking it resolves the hoster into a list of qualities whose second
        // entry is "720p". The played URL then carries ?host=720.
        backend.settings("server_dialog_selection", 1);
        MovieDetailsActivity screen = open("14");

        AlertDialog sources = listAfter(screen.binding.buttonPlay::performClick);
        assertEquals(6, sources.getListView().getCount());
        assertEquals("Hoster - en", sources.getListView().getItemAtPosition(3));
        AlertDialog qualities = listAfter(() -> shadowOf(sources.getListView()).performItemClick(3));
        assertEquals("720p", qualities.getListView().getItemAtPosition(1));
        shadowOf(qualities.getListView()).performItemClick(1);

        assertEquals(backend.server.baseUrl() + "media/sample.mp4?host=720", playedUrl(screen));
    }

    @Test
    public void shareSendsTheMoviesTitle() throws Exception {
        MovieDetailsActivity screen = open("1");

        screen.binding.buttonShare.performClick();

        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text names movie 1 in single quotes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("'Harbor Lights'"));
    }

    @Test
    public void myListAddThenRemoveGoesThroughTheApiForASignedInUser() throws Exception {
        // The favourites toggle works through the API because favorite_online is on and a user is
        // signed in.
        backend.settings("favorite_online", 1);
        backend.signIn();
        MovieDetailsActivity screen = open("1");
        // The screen first asks whether the title is listed; a tap before that answer is overturned by it.
        Await.until(() -> screen.loginViewModel.favoriteLiveData.getValue() != null);

        screen.binding.buttonFavorite.performClick();
        // The backend's watchlist entry reads status 1 after the first tap and status 0 after the
        // second.
        Await.until(() -> backend.call("GET", "api/user/watchlist/1", null).contains("\"status\":1"));
        screen.binding.buttonFavorite.performClick();
        Await.until(() -> backend.call("GET", "api/user/watchlist/1", null).contains("\"status\":0"));

        assertTrue(backend.call("GET", "api/user/watchlist/1", null).contains("\"status\":0"));
        // In this mode the local favourites table does not hold the title at the end.
        assertFalse(screen.repository.favoritesDao.isFavorite(1));
    }

    @Test
    public void myListAddThenRemoveIsKeptInRoomOffline() throws Exception {
        // Without the online setting or a sign-in, the toggle is stored in the Room favourites
        // table instead.
        MovieDetailsActivity screen = open("1");

        screen.binding.buttonFavorite.performClick();
        Await.until(() -> screen.repository.favoritesDao.isFavorite(1));
        assertTrue(screen.repository.favoritesDao.isFavorite(1));
        screen.binding.buttonFavorite.performClick();
        Await.until(() -> !screen.repository.favoritesDao.isFavorite(1));

        assertFalse(screen.repository.favoritesDao.isFavorite(1));
    }

    @Test
    public void commentsAreListedPostedAndTheUsersOwnDeleted() throws Exception {
        backend.signIn();
        MovieDetailsActivity screen = open("1");

        screen.binding.buttonComments.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.rv_comments);
        EditText input = sheet.findViewById(R.id.comment_message);
        Await.until(() -> list.getAdapter() != null);
        // Before any post, the empty-list message is shown.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.no_comment_found).getVisibility());
        input.setText("A quiet, good film");
        sheet.findViewById(R.id.add_comment_btn).performClick();
        // Both the adapter count and the laid-out children are awaited, so child 0 exists before
        // it is read.
        Await.until(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

        assertEquals("", input.getText().toString());
        assertEquals("A quiet, good film", ((TextView) list.getChildAt(0).findViewById(R.id.comment_text)).getText().toString());
        // The row's options button opens a popup menu. Choosing delete removes the comment from
        // the list and from the backend's data for movie 1.
        list.getChildAt(0).findViewById(R.id.comment_options).performClick();
        Popups.choose(R.id.delete_menu);
        Await.until(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(backend.call("GET", "api/movies/1/comments", null).contains("A quiet, good film"));
    }

    @Test
    public void commentsOfferTheLoginScreenWhenSignedOut() throws Exception {
        MovieDetailsActivity screen = open("1");

        screen.binding.buttonComments.performClick();
        // When signed out, idling lets the prompt appear. Its tv_undo view is found in the
        // activity's own view tree; tapping it opens LoginActivity and finishes this screen.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_undo).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ratingNeedsASignedInUser() throws Exception {
        MovieDetailsActivity screen = open("1");

        // When signed out, the rate button only shows a toast, and the backend stores no review.
        screen.binding.buttonRate.performClick();

        assertEquals(screen.getString(R.string.review_require_login), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.reviews().isEmpty());
    }

    @Test
    public void ratingBarsSumIntoTheLabelAndTheReviewIsSent() throws Exception {
        backend.signIn();
        MovieDetailsActivity screen = open("1");

        screen.binding.buttonRate.performClick();
        // The label shows the average of four bars: (8 + 6 + 10 + 0) / 4 = 6.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((SeekBar) sheet.findViewById(R.id.storySeekbar)).setProgress(8);
        ((SeekBar) sheet.findViewById(R.id.caractersSeekbar)).setProgress(6);
        ((SeekBar) sheet.findViewById(R.id.musicSeekbar)).setProgress(10);
        // The hidden motion design bar stays at 0 and counts as the fourth bar.
        assertEquals("6", ((TextView) sheet.findViewById(R.id.userRating)).getText().toString());
        // Sending closes the sheet, and the backend receives a review with id "1" and rating 6.0.
        sheet.findViewById(R.id.view_report).performClick();
        Await.until(() -> !sheet.isShowing());

        assertEquals(screen.getString(R.string.review_sent), ShadowToast.getTextOfLatestToast());
        JsonObject review = backend.server.reviews().get(0).getAsJsonObject();
        assertEquals("1", review.get("id").getAsString());
        assertEquals(6.0, review.get("rating").getAsDouble(), 0.0);
    }

    @Test
    public void aReportIsStoredAndConfirmed() throws Exception {
        MovieDetailsActivity screen = open("1");

        screen.binding.buttonReport.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_post)).setText("The sound is out of sync");
        // The stored report carries movie 1's title, "Harbor Lights", and the typed message.
        sheet.findViewById(R.id.view_report).performClick();
        Await.until(() -> screen.getString(R.string.report_sent).equals(ShadowToast.getTextOfLatestToast()));

        JsonObject report = backend.server.reports().get(0).getAsJsonObject();
        assertEquals("Harbor Lights", report.get("title").getAsString());
        assertEquals("The sound is out of sync", report.get("message").getAsString());
    }

    @Test
    public void closesTheTaskWhileTheLicencePreferenceHoldsItsDefault() throws Exception {
        // Removing the key brings the preference back to its default. The screen is then expected
        // to finish itself during setup or shortly after it.
        DetailsBackend.preferences().edit().remove(IntegrityKeys.prefKey()).commit();
        MovieDetailsActivity screen = Robolectric.buildActivity(MovieDetailsActivity.class,
                backend.cardIntent("api/movies/1")).setup().get();

        Await.until(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
