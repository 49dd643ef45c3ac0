/*
 * Tests of playing a single movie: the chosen source is played and its stop position is stored on
 * leaving, the position is restored on coming back, the position carries over to another source of
 * the same title, and the player closes when the licence preference is missing. playRiverMouth
 * fetches movie 14, lets AppUtils.playStream send the player intent and builds the activity from
 * it. It also keeps the fetched movie in a field, so the source-switch test can compare its number
 * of videos with the rows listed.
 */
package com.zalmerix.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import api.ApiFactory;
import app.ui.AppUtils;
import download.DownloadState;
import integrity.IntegrityKeys;
import serie.MediaItem2;
import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class PlayMovieTest extends PlayerTestBase {

    /**
     * Set by playRiverMouth, so it is null until that helper has run in the current test.
     */
    private MediaItem2 movie;

    /** The player as the movie's stream choice starts it on the title's first (direct) source. */
    private ActivityController<EasyPlexMainPlayer> playRiverMouth() throws Exception {
        movie = ApiFactory.create().getMovieDetails("14", null).blockingFirst();
        AppUtils.playStream(app, movie.getVideos().get(0).getLink(), movie, movie.getVideos().get(0));
        return startSentPlayer();
    }

    @Test
    public void playsTheChosenSourceAndStoresWhereItStoppedOnLeaving() throws Exception {
        ActivityController<EasyPlexMainPlayer> controller = playRiverMouth();
        EasyPlexMainPlayer player = controller.get();

        MediaItem item = player.exoPlayer.getCurrentMediaItem();
        // The first source is the backend's media/sample.mp4, and no subtitle configuration is
        // attached to the item.
        assertEquals(Uri.parse(backend.baseUrl() + "media/sample.mp4"), item.localConfiguration.uri);
        assertEquals("River Mouth", String.valueOf(item.mediaMetadata.title));
        assertTrue(item.localConfiguration.subtitleConfigurations.isEmpty());
        player.exoPlayer.seekTo(2000);
        // Pausing and stopping the activity is what makes the player store the position; the
        // stored row is then looked up by tmdb id 14.
        controller.pause().stop();

        // The one-element array lets the observer lambda hand back the value; observeForever needs
        // no lifecycle owner.
        DownloadState[] stored = new DownloadState[1];
        player.mediaRepository.resumeDao.findByTmdb(14).observeForever(state -> stored[0] = state);
        // The DAO's LiveData delivers off the calling path, so this waits until a value has
        // arrived.
        Await.until(() -> stored[0] != null);
        assertEquals(Long.valueOf(2000), stored[0].getResumePosition());
    }

    @Test
    public void comingBackToThePlayerGoesOnFromWhereItStopped() throws Exception {
        ActivityController<EasyPlexMainPlayer> controller = playRiverMouth();
        EasyPlexMainPlayer player = controller.get();
        player.exoPlayer.seekTo(2000);
        // Paused, so the position stays where it was sought to on a slow machine too.
        player.exoPlayer.pause();

        // restart() runs onRestart and then onStart, as Android does on coming back.
        controller.pause().stop().restart().resume();

        assertEquals(2000, player.exoPlayer.getCurrentPosition());
    }

    @Test
    public void anotherSourceOfTheTitlePlaysFromTheSamePosition() throws Exception {
        EasyPlexMainPlayer player = playRiverMouth().get();
        player.exoPlayer.seekTo(2000);
        // Paused, so the position read below is the one the switch carries over on a slow machine too.
        player.exoPlayer.pause();

        // The "more" button opens a bottom sheet, and its sources entry fills itemsRecyclerView
        // with one row per video of the movie.
        player.binding.playerView.findViewById(R.id.player_more).performClick();
        player.bottomSheetDialog.findViewById(R.id.menu_sources).performClick();
        Await.until(() -> player.bottomSheetView != null);
        RecyclerView list = player.binding.itemsRecyclerView;
        // The list is laid out so that row 1's view holder exists to be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 500);
        assertEquals(movie.getVideos().size(), list.getAdapter().getItemCount());
        // The position is read just before the switch, with a floor of 2000 because of the seek;
        // the new source, the "?quality=1080" URL, must start at exactly this value.
        long position = player.exoPlayer.getCurrentPosition();
        assertTrue(position >= 2000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_source_label).performClick();

        MediaItem item = player.exoPlayer.getCurrentMediaItem();
        assertEquals(backend.baseUrl() + "media/sample.mp4?quality=1080", String.valueOf(item.localConfiguration.uri));
        assertEquals("River Mouth", String.valueOf(item.mediaMetadata.title));
        assertEquals(position, player.exoPlayer.getCurrentPosition());
    }

    @Test
    public void withTheLicenceUnsetTheSubtitleButtonClosesTheTask() throws Exception {
        // The gate: this test takes back the licence preference the setup set.
        preferences.edit().remove(IntegrityKeys.prefKey()).commit();
        EasyPlexMainPlayer player = playRiverMouth().get();

        // With the licence key removed, the subtitles button finishes the activity instead of
        // opening the panel.
        player.binding.playerView.findViewById(R.id.player_subtitles).performClick();

        assertTrue(player.isFinishing());
    }
}
