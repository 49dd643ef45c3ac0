package com.zalmerix.ui.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiFactory;
import app.ui.AppUtils;
import serie.MediaItem2;
import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends PlayerTestBase {

    @Test
    public void liveAndSeriesStrips() throws Exception {
        MediaItem2 movie = ApiFactory.create().getMovieDetails("1", null).blockingFirst();
        AppUtils.playStream(app, movie.getVideos().get(0).getLink(), movie, movie.getVideos().get(0));
        EasyPlexMainPlayer player = startSentPlayer().get();

        player.binding.playerView.findViewById(R.id.player_channels).performClick();
        Await.untilAdvancing(() -> player.binding.sessionRecycler.getAdapter() != null && player.binding.sessionRecycler.getAdapter().getItemCount() > 0);
        RecyclerView strip = player.binding.sessionRecycler;
        System.out.println("genre " + player.binding.channelGenreTitle.getText() + " items " + strip.getAdapter().getItemCount());
        strip.measure(0, 0);
        strip.layout(0, 0, 3000, 500);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        Await.until(() -> player.currentMediaItem.getType().equals("streaming"));
        System.out.println("now " + player.currentMediaItem.getId() + " " + player.currentMediaItem.getType() + " " + player.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
    }

    @Test
    public void movieGenrePanelListsTheGenresTitlesAndPlaysOne() throws Exception {
        MediaItem2 movie = ApiFactory.create().getMovieDetails("1", null).blockingFirst();
        AppUtils.playStream(app, movie.getVideos().get(0).getLink(), movie, movie.getVideos().get(0));
        EasyPlexMainPlayer player = startSentPlayer().get();

        player.binding.playerView.findViewById(R.id.player_episodes).performClick();
        Await.until(() -> player.binding.genreSpinner.getAdapter() != null);
        System.out.println("movie layout " + player.binding.movieLayout.getVisibility() + " genres " + player.binding.genreSpinner.getAdapter().getCount());
        player.binding.genreSpinner.setSelection(0);
        Await.untilAdvancing(() -> player.binding.chromecastRecycler.getAdapter() != null && player.binding.chromecastRecycler.getAdapter().getItemCount() > 0);
        RecyclerView strip = player.binding.chromecastRecycler;
        System.out.println("title " + player.binding.movieGenreTitle.getText() + " items " + strip.getAdapter().getItemCount());
        strip.measure(0, 0);
        strip.layout(0, 0, 3000, 500);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        Await.until(() -> !player.currentMediaItem.getId().equals("1"));
        System.out.println("now " + player.currentMediaItem.getId() + " " + player.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
    }
}
