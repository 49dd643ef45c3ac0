/*
 * Drives AnimeDetailsActivity under Robolectric against a DetailsBackend that is started before
 * each test and stopped after it. The screen is built from a home-card intent for anime 18. Each
 * test waits with Await for the loads that finish after setup, then checks views, started
 * activities or dialogs.
 */
package com.zalmerix.ui.animes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import download.PlaybackRequest;
import integrity.IntegrityKeys;
import testutil.Await;
import testutil.DetailsBackend;

/**
 * The anime details screen, opened with the intent a home card sends, with its season's episodes.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimeDetailsActivityTest {
    private DetailsBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = DetailsBackend.start();
        // The screen is behind the licence gate: its preference is set past its default here.
        DetailsBackend.preferences().edit().putString(IntegrityKeys.prefKey(), "verified").commit();
    }

    @After
    public void tearDown() {
        // JUnit runs this even when a test fails, so each test starts with a fresh backend.
        backend.stop();
    }

    @Test
    public void showsTheAnimeWithItsEpisodesAndPlaysOne() throws Exception {
        AnimeDetailsActivity screen = Robolectric.buildActivity(AnimeDetailsActivity.class,
                backend.cardIntent("api/animes/18")).setup().get();
        RecyclerView episodes = screen.findViewById(R.id.recycler_view_episodes);
        // Waits for the content to be shown, for both episode rows and for at least one related
        // title, because these fill in after setup returns.
        Await.untilAdvancing(() -> screen.binding.contentView.getVisibility() == View.VISIBLE && episodes.getChildCount() == 2
                && screen.binding.episodesRecycler.getChildCount() > 0);

        assertEquals("Star Lantern", screen.binding.titleText.getText().toString());
        // castText holds the genre, Action, for this anime.
        assertEquals("Action", screen.binding.castText.getText().toString());
        assertEquals("Moon Bakery", ((TextView) screen.binding.episodesRecycler.getChildAt(0)
                .findViewById(R.id.related_item_title)).getText().toString());
        // A row title joins the episode number and name with " - ".
        assertEquals("2 - Episode 2", ((TextView) episodes.getChildAt(1).findViewById(R.id.eptitle)).getText().toString());
        // Clicking the second row's card should start the in-app player, with the backend's sample
        // media as the playback URL.
        episodes.getChildAt(1).findViewById(R.id.cardView).performClick();
        Await.until(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(backend.server.baseUrl() + "media/sample.mp4",
                ((PlaybackRequest) play.getParcelableExtra("easyplex_media_key")).getUrl());
    }

    @Test
    public void leavingBeforeTheContentShowsEndsCleanly() throws Exception {
        ActivityController<AnimeDetailsActivity> controller = Robolectric.buildActivity(AnimeDetailsActivity.class,
                backend.cardIntent("api/animes/18")).setup();
        // Waits for both loaded flags, so the delayed reveal is still queued when the activity is
        // torn down.
        Await.until(() -> controller.get().animeLoaded && controller.get().episodesLoaded);
        // Destroys the activity while the reveal is pending; the test passes if running it
        // afterwards throws nothing.
        controller.pause().stop().destroy();
        // The 300 ms reveal then finds no binding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theCommentsSheetPostsAndReloadsTheAnimesComments() throws Exception {
        // Comments show only with this setting on, and posting needs a signed-in user.
        backend.settings("enable_comments", 1);
        backend.signIn();
        AnimeDetailsActivity screen = Robolectric.buildActivity(AnimeDetailsActivity.class,
                backend.cardIntent("api/animes/18")).setup().get();
        Await.untilAdvancing(() -> screen.binding.contentView.getVisibility() == View.VISIBLE);

        // The button opens the comments sheet as the latest dialog, so its views are looked up in
        // that dialog, not in the activity.
        screen.binding.commentsButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.rv_comments);
        TextView total = sheet.findViewById(R.id.comment_total);
        EditText input = sheet.findViewById(R.id.comment_message);
        // Anime 18 starts with no comments, so the total reads 0.
        Await.untilAdvancing(() -> total.getText().toString().equals("0 Comments"));
        input.setText("Bright and warm");
        sheet.findViewById(R.id.add_comment_btn).performClick();
        // After the post the list reloads with one row and the total counts it; the input is then
        // empty.
        Await.untilAdvancing(() -> list.getChildCount() == 1 && total.getText().toString().equals("1 Comments"));
        assertEquals("", input.getText().toString());
        assertEquals("Bright and warm", ((TextView) list.getChildAt(0).findViewById(R.id.comment_text)).getText().toString());
    }
}
