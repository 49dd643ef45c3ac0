/*
 * Drives SerieDetailsActivity and EpisodeDetailsActivity under Robolectric against a
 * DetailsBackend started with comments enabled, building the series screen from a home-card
 * intent. The open helper returns only once the content layout is shown and the episode list has
 * rows, so each test starts from a loaded screen. Some tests switch on more backend settings
 * before opening the screen. Dialogs and popups are reached as the latest shown dialog, and
 * playback is checked through the PlaybackRequest extra of the next started activity.
 */
package com.zalmerix.ui.seriedetails;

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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.player.listeners.SeasonsAdapter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import download.PlaybackRequest;
import integrity.IntegrityKeys;
import model.Episode2;
import testutil.Await;
import testutil.DetailsBackend;
import testutil.Popups;

/**
 * The series details screen, opened with the intent a home card sends, its seasons and the menu
 * of an episode row; and the episode details screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SerieDetailsActivityTest {
    private DetailsBackend backend;

    @Before
    public void setUp() throws Exception {
        // Starts the backend with comments enabled for every test in the class.
        backend = DetailsBackend.start("enable_comments", 1);
        // The screens are behind the licence gate: its preference is set past its default here.
        DetailsBackend.preferences().edit().putString(IntegrityKeys.prefKey(), "verified").commit();
    }

    @After
    public void tearDown() {
        // Runs after each test, also on failure, so no backend outlives its test.
        backend.stop();
    }

    private SerieDetailsActivity open(String id) throws Exception {
        SerieDetailsActivity screen = Robolectric.buildActivity(SerieDetailsActivity.class,
                backend.cardIntent("api/series/" + id)).setup().get();
        // Waiting for at least one episode row, not just the layout, means the season's episodes
        // have loaded and been laid out.
        Await.untilAdvancing(() -> screen.binding.contentLayout.getVisibility() == View.VISIBLE
                && ((RecyclerView) screen.findViewById(R.id.recycler_view_episodes)).getChildCount() > 0);
        return screen;
    }

    private static String episodeTitle(RecyclerView episodes, int row) {
        // Reads the row-th laid-out child, not an adapter position, so it assumes the rows asked
        // for are on screen.
        return ((TextView) episodes.getChildAt(row).findViewById(R.id.eptitle)).getText().toString();
    }

    @Test
    public void theSeasonPickerSwitchesTheEpisodeList() throws Exception {
        SerieDetailsActivity screen = open("15");
        RecyclerView episodes = screen.findViewById(R.id.recycler_view_episodes);

        assertEquals("City of Glass", screen.binding.titleText.getText().toString());
        // The spinner starts on the first season, which has two episodes.
        assertEquals("Season 1", screen.binding.seasonSpinner.getSelectedItem().toString());
        assertEquals(2, episodes.getAdapter().getItemCount());
        assertEquals("1 - Episode 1", episodeTitle(episodes, 0));
        screen.binding.seasonSpinner.setSelection(1);
        // Waits for both the adapter count and the laid-out children to drop to one, because the
        // new season's episodes arrive after the selection.
        Await.until(() -> episodes.getAdapter().getItemCount() == 1 && episodes.getChildCount() == 1);

        // Numbering restarts in each season, so Season 2's only episode is number 1.
        assertEquals("1 - Glass Houses", episodeTitle(episodes, 0));
    }

    @Test
    public void leavingBeforeTheContentShowsEndsCleanly() throws Exception {
        ActivityController<SerieDetailsActivity> controller = Robolectric.buildActivity(SerieDetailsActivity.class,
                backend.cardIntent("api/series/15")).setup();
        // Waits only until the content has loaded, so the delayed reveal is still queued when the
        // activity is destroyed.
        Await.until(() -> controller.get().contentLoaded);
        controller.pause().stop().destroy();
        // The 300 ms reveal then finds no binding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void anEpisodeWithoutARatingPlays() throws Exception {
        SerieDetailsActivity screen = open("15");
        RecyclerView episodes = screen.findViewById(R.id.recycler_view_episodes);
        screen.binding.seasonSpinner.setSelection(1);
        Await.until(() -> episodes.getAdapter().getItemCount() == 1 && episodes.getChildCount() == 1);

        // Season 2's episode has no vote average in the data.
        ((SeasonsAdapter.EpisodeHolder) episodes.findViewHolderForAdapterPosition(0)).binding.playButton.performClick();

        // The row's play button starts the player at once, so no wait is needed before the next
        // started activity is read.
        PlaybackRequest request = shadowOf(screen).getNextStartedActivity().getParcelableExtra("easyplex_media_key");
        assertEquals(backend.server.baseUrl() + "media/sample.mp4", request.getUrl());
        // A missing rating reaches the player as 0 rather than stopping playback.
        assertEquals(0f, request.getVoteAverage(), 0f);
    }

    @Test
    public void thePlayButtonPlaysTheSeriesFirstEpisode() throws Exception {
        SerieDetailsActivity screen = open("16");

        screen.binding.playButton.performClick();
        // Unlike the row button, this start needs a wait before the activity can be read.
        Await.until(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // The streams are asked of the series (its id, not its first episode's).
        PlaybackRequest request = shadowOf(screen).getNextStartedActivity().getParcelableExtra("easyplex_media_key");
        assertEquals(backend.server.baseUrl() + "media/sample.mp4", request.getUrl());
        // The request carries the series name as its title and the episode's name separately.
        assertEquals("Blue Harbour", request.getTitle());
        assertEquals("Episode 1", request.getEpisodeName());
    }

    @Test
    public void aFreeUserSeesTheCountdownPageBeforeAnEpisodePlays() throws Exception {
        // With these settings a free user gets a web page to watch before playback.
        backend.settings("watch_ads_to_unlock", 1, "enable_webview", 1);
        SerieDetailsActivity screen = open("15");
        RecyclerView episodes = screen.findViewById(R.id.recycler_view_episodes);
        ((SeasonsAdapter.EpisodeHolder) episodes.findViewHolderForAdapterPosition(0)).binding.playButton.performClick();
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing() && page.findViewById(R.id.webViewVideoBeforeAds) != null);
        // Nothing starts while the page is up; playback waits for its timer.
        assertNull(shadowOf(screen).peekNextStartedActivity());

        // Ten seconds of the page, then the episode plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The page dialog is dismissed before the player starts.
        assertFalse(page.isShowing());
        assertEquals(EasyPlexMainPlayer.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePlayerSheetsInAppRowPlaysThePickedSourcesLink() throws Exception {
        // These settings put a server list and then a player sheet between the click and playback.
        backend.settings("server_dialog_selection", 1, "player_chooser", 1);
        SerieDetailsActivity screen = open("15");
        RecyclerView episodes = screen.findViewById(R.id.recycler_view_episodes);
        ((SeasonsAdapter.EpisodeHolder) episodes.findViewHolderForAdapterPosition(0)).binding.playButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The latest dialog is now the player sheet, and its in-app row plays the source picked at
        // position 0 of the server list.
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();

        PlaybackRequest request = shadowOf(screen).getNextStartedActivity().getParcelableExtra("easyplex_media_key");
        // The URL is checked against the adapter's own data, the first source of the first
        // episode, rather than a fixed address.
        assertEquals(((SeasonsAdapter) episodes.getAdapter()).episodes.get(0).getSources().get(0).getLink(), request.getUrl());
    }

    @Test
    public void anEpisodesMenuPlaysItListsItsCommentsAndReportsIt() throws Exception {
        backend.signIn();
        // The comment is posted through the backend before the screen opens, so the episode
        // already has one when its comments load.
        backend.call("POST", "api/episodes/1/comments", "comment=Best+pilot");
        SerieDetailsActivity screen = open("15");
        // The first row is kept and used for all three menu actions.
        View row = ((RecyclerView) screen.findViewById(R.id.recycler_view_episodes)).getChildAt(0);

        row.findViewById(R.id.episode_options).performClick();
        // The play item opens a dialog whose play icon starts the player.
        Popups.choose(R.id.play_menu);
        ShadowDialog.getLatestDialog().findViewById(R.id.PlayButtonIcon).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), play.getComponent().getClassName());
        PlaybackRequest request = play.getParcelableExtra("easyplex_media_key");
        assertEquals(backend.server.baseUrl() + "media/sample.mp4", request.getUrl());

        row.findViewById(R.id.episode_options).performClick();
        Popups.choose(R.id.episode_comments);
        RecyclerView comments = ShadowDialog.getLatestDialog().findViewById(R.id.rv_comments);
        // The comments arrive after the sheet opens, so the list is awaited before its row is
        // read.
        Await.until(() -> comments.getChildCount() == 1);
        assertEquals("Best pilot", ((TextView) comments.getChildAt(0).findViewById(R.id.comment_text)).getText().toString());

        row.findViewById(R.id.episode_options).performClick();
        Popups.choose(R.id.report_menu);
        // The report dialog sends the typed message with a title built from the series name,
        // season and episode.
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_post)).setText("No sound");
        report.findViewById(R.id.view_report).performClick();
        // The dialog closes once the report is sent, and a toast confirms it.
        Await.until(() -> !report.isShowing());
        assertEquals(screen.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());
        JsonObject sent = backend.server.reports().get(0).getAsJsonObject();
        // The season is written with two digits (S01) and the episode number without padding (E1).
        assertEquals("City of Glass : S01E1 : Episode 1", sent.get("title").getAsString());
        assertEquals("No sound", sent.get("message").getAsString());
    }

    @Test
    public void theCommentsButtonListsPostsAndReloadsTheSeriesComments() throws Exception {
        backend.settings("banner_mode", 1, "enable_comments", 1);
        backend.signIn();
        // Series 15 gets one comment before the screen opens, so the sheet starts with one row and
        // a total of 1.
        backend.call("POST", "api/series/15/comments", "comment=Sharp+and+cold");
        SerieDetailsActivity screen = open("15");

        screen.binding.commentsButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.rv_comments);
        TextView total = sheet.findViewById(R.id.comment_total);
        EditText input = sheet.findViewById(R.id.comment_message);
        Await.until(() -> list.getChildCount() == 1);
        assertEquals("Sharp and cold", ((TextView) list.getChildAt(0).findViewById(R.id.comment_text)).getText().toString());
        assertEquals("1 Comments", total.getText().toString());
        input.setText("Worth a second season");
        sheet.findViewById(R.id.add_comment_btn).performClick();
        // New comments are appended, so the posted one is the second row, and the input is cleared
        // on success.
        Await.until(() -> list.getChildCount() == 2 && total.getText().toString().equals("2 Comments"));
        assertEquals("", input.getText().toString());
        assertEquals("Worth a second season", ((TextView) list.getChildAt(1).findViewById(R.id.comment_text)).getText().toString());

        // Signed out, the backend refuses the post: the text stays and the list is as it was. The
        // post runs at the click here, so its answer is in once the looper is idle.
        screen.sessionStore.clearToken();
        input.setText("Not sent");
        // With io work on the trampoline, the post runs on the test thread inside performClick.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            sheet.findViewById(R.id.add_comment_btn).performClick();
        } finally {
            // Resetting the handler in finally keeps other tests on the normal io scheduler even
            // if the click throws.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Not sent", input.getText().toString());
        // The adapter still holds two items, so the refused post added nothing to the list.
        assertEquals(2, list.getAdapter().getItemCount());
        // The backend is asked directly, to confirm the refused text was not stored.
        assertFalse(backend.call("GET", "api/series/15/comments", null).contains("Not sent"));
    }

    @Test
    public void theEpisodeDetailsScreenShowsTheEpisodeAndPlaysIt() {
        // Gson maps these snake_case keys straight onto Episode2, and the link points at the
        // backend's sample media.
        Episode2 episode = new Gson().fromJson("{\"id\":1,\"serie_id\":15,\"serie_name\":\"City of Glass\","
                + "\"season_name\":\"Season 1\",\"name\":\"Episode 1\",\"air_date\":\"2020-09-01\","
                + "\"link\":\"" + backend.server.baseUrl() + "media/sample.mp4\"}", Episode2.class);
        // The episode travels as the intent's episode extra, which is all this screen is given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivity.class).putExtra("episode", episode);
        EpisodeDetailsActivity screen = Robolectric.buildActivity(EpisodeDetailsActivity.class, intent).setup().get();

        assertEquals("Episode 1", ((TextView) screen.findViewById(R.id.episode_details_title)).getText().toString());
        // The info line joins the series name, season name and air date with " - ".
        assertEquals("City of Glass - Season 1 - 2020-09-01", ((TextView) screen.findViewById(R.id.episode_details_info)).getText().toString());
        screen.findViewById(R.id.episode_details_play).performClick();
        PlaybackRequest request = shadowOf(screen).getNextStartedActivity().getParcelableExtra("easyplex_media_key");
        assertEquals(backend.server.baseUrl() + "media/sample.mp4", request.getUrl());
        // The title only has to contain the series name; its exact form is not checked here.
        assertTrue(request.getTitle().contains("City of Glass"));
    }
}
