/*
 * Opens a movie's details screen through Robolectric against a local BackendServer, taps its
 * trailer button, and builds the trailer screen from the intent that tap started. openTrailer
 * stores the trailer player setting through BackendSettings before the details screen is built, so
 * each test picks what the trailer screen plays. playedTrailer then reads the player intent the
 * trailer screen started and checks its request type. The server is started before each test and
 * stopped after it.
 */
package com.zalmerix.ui.trailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import backend.BackendServer;
import download.PlaybackRequest;
import integrity.IntegrityKeys;
import network.ApiUrls;
import serie.MediaItem2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Await;
import testutil.BackendSettings;

/**
 * The trailer button of a movie's details screen, and the trailer screen it opens: the trailer
 * player setting picks what plays.
 */
@RunWith(RobolectricTestRunner.class)
public class TrailerPreviewActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** River Mouth's details screen with the given trailer player; its trailer button opens the trailer screen. */
    private TrailerPreviewActivity openTrailer(String trailerPlayer) throws Exception {
        // The licence gate and the trailer setting are both written to this file before the
        // details screen is created, because the screen reads them when it starts.
        SharedPreferences preferences = app.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // The licence gate: the details screen closes the task while it holds its default.
        preferences.edit().putString(IntegrityKeys.prefKey(), "licensed").commit();
        BackendSettings.save(backend, preferences, "trailer_player", trailerPlayer);
        // Only the id is in the intent, so the rest of the movie comes from the details screen's
        // own load, which the wait below covers.
        Intent card = new Intent(app, MovieDetailsActivity.class).putExtra("movie", new Gson().fromJson("{\"id\":\"14\"}", MediaItem2.class));
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, card).setup().get();
        Await.untilAdvancing(() -> details.binding.contentLayout.getVisibility() == View.VISIBLE);

        details.binding.buttonTrailer.performClick();

        // The trailer button does not play anything itself; it starts TrailerPreviewActivity, and
        // that intent is built into a second activity here.
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(TrailerPreviewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TrailerPreviewActivity.class, intent).setup().get();
    }

    private static String playedTrailer(TrailerPreviewActivity trailer) {
        Intent player = shadowOf(trailer).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        PlaybackRequest request = player.getParcelableExtra("easyplex_media_key");
        // Both settings must send a request of type "trailer", so only the URL tells the two paths
        // apart.
        assertEquals("trailer", request.getType());
        return request.getUrl();
    }

    @Test
    public void withoutATrailerPlayerThePreviewVideoPlaysAndTheScreenCloses() throws Exception {
        TrailerPreviewActivity trailer = openTrailer("");

        // With an empty setting the preview video plays at once, with a preview=1 query, and the
        // trailer screen is already finishing after setup.
        assertEquals(backend.baseUrl() + "media/sample.mp4?preview=1", playedTrailer(trailer));
        assertTrue(trailer.isFinishing());
    }

    @Test
    public void theYoutubeSettingPlaysTheLinkFoundOnTheTrailerPage() throws Exception {
        TrailerPreviewActivity trailer = openTrailer("Youtube");
        // Here the link is first read from the trailer page, so the screen finishes later, and the
        // test waits for that before it reads the started player.
        Await.until(trailer::isFinishing);

        assertEquals(backend.baseUrl() + "media/trailer.mp4", playedTrailer(trailer));
    }
}
