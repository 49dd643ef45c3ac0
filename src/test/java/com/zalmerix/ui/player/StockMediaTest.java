/*
 * Plays a stock movie and a stock live channel from the backend's data, each started the way the
 * app starts it: movie 14 through playStream and channel 1 through handleStreamLink. Each must
 * reach STATE_READY with no player error.
 */
package com.zalmerix.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.exoplayer2.Player;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiFactory;
import app.ui.AppUtils;
import serie.MediaItem2;
import testutil.Await;

/** The streams the backend replacement's stock data names, played as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class StockMediaTest extends PlayerTestBase {

    private static void assertReady(EasyPlexMainPlayer player) throws InterruptedException {
        // The wait also stops on an error, so a failing stream ends it early and the asserts that
        // follow report which of the two happened.
        Await.untilAdvancing(() -> player.exoPlayer.getPlayerError() != null || player.exoPlayer.getPlaybackState() == Player.STATE_READY);
        assertNull(player.exoPlayer.getPlayerError());
        assertEquals(Player.STATE_READY, player.exoPlayer.getPlaybackState());
    }

    @Test
    public void aMovieAndALiveChannelOfTheStockDataReachTheReadyState() throws Exception {
        MediaItem2 movie = ApiFactory.create().getMovieDetails("14", null).blockingFirst();
        AppUtils.playStream(app, movie.getVideos().get(0).getLink(), movie, movie.getVideos().get(0));
        assertReady(startSentPlayer().get());

        MediaItem2 channel = ApiFactory.create().details("1", null).blockingFirst();
        // This second call gets the intent that handleStreamLink sent, because the first call has
        // already taken the movie's.
        AppUtils.handleStreamLink(app, channel, null, channel.getLink());
        assertReady(startSentPlayer().get());
    }
}
