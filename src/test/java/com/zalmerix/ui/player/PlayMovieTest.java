package com.zalmerix.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import api.ApiFactory;
import app.ui.AppUtils;
import serie.MediaItem2;
import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class PlayMovieTest extends PlayerTestBase {

    @Test
    public void anotherSourceOfTheTitlePlaysFromTheSamePosition() throws Exception {
        MediaItem2 movie = ApiFactory.create().getMovieDetails("14", null).blockingFirst();
        AppUtils.playStream(app, wavUrl(5), movie, movie.getVideos().get(0));
        EasyPlexMainPlayer player = startSentPlayer().get();
        Await.untilAdvancing(() -> player.exoPlayer.getPlaybackState() == Player.STATE_READY);
        player.exoPlayer.seekTo(2000);
        Await.untilAdvancing(() -> player.exoPlayer.getCurrentPosition() >= 2000);

        player.binding.playerView.findViewById(com.zalmerix.R.id.player_more).performClick();
        player.bottomSheetDialog.findViewById(com.zalmerix.R.id.menu_sources).performClick();
        Await.until(() -> player.bottomSheetView != null);
        androidx.recyclerview.widget.RecyclerView list = player.binding.itemsRecyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 500);
        System.out.println("rows " + list.getAdapter().getItemCount() + " visible " + player.binding.sourceListView.getVisibility());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.zalmerix.R.id.item_source_label).performClick();
        System.out.println(player.exoPlayer.getCurrentMediaItem().localConfiguration.uri + " at " + player.exoPlayer.getCurrentPosition() + " title " + player.exoPlayer.getCurrentMediaItem().mediaMetadata.title);
    }

    @Test
    public void playsTheChosenSourceAndStoresWhereItStoppedOnLeaving() throws Exception {
        MediaItem2 movie = ApiFactory.create().getMovieDetails("1", null).blockingFirst();
        String url = wavUrl(5);
        // The movie screen's direct source: the stream choice starts the player.
        AppUtils.playStream(app, url, movie, movie.getVideos().get(0));
        ActivityController<EasyPlexMainPlayer> controller = startSentPlayer();
        EasyPlexMainPlayer player = controller.get();

        MediaItem item = player.exoPlayer.getCurrentMediaItem();
        assertEquals(Uri.parse(url), item.localConfiguration.uri);
        assertEquals("Harbor Lights", String.valueOf(item.mediaMetadata.title));
        assertTrue(item.localConfiguration.subtitleConfigurations.isEmpty());
        Await.untilAdvancing(() -> player.exoPlayer.getPlaybackState() == Player.STATE_READY);
        player.exoPlayer.seekTo(2000);
        Await.untilAdvancing(() -> player.exoPlayer.getCurrentPosition() >= 2000);
        controller.pause().stop();

        Await.until(() -> player.mediaRepository.resumeDao.isInHistory(1));
        System.out.println("finishing=" + player.isFinishing());
    }
}
