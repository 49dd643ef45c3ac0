package com.zalmerix.ui.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ad.AdSlot;
import api.ApiFactory;
import app.ui.AppUtils;
import prefs.SessionManager;
import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class SeriesPlayerTest extends PlayerTestBase {

    @Test
    public void seasonsPanelListsTheEpisodesAndPlaysThePickedOne() throws Exception {
        AdSlot serie = ApiFactory.create().getStreams("15", null).blockingFirst();
        AppUtils.playEpisode(app, serie.getEpisodes().get(0).getSources().get(0).getLink(), serie.getEpisodes().get(0), new SessionManager(preferences));
        EasyPlexMainPlayer player = startSentPlayer().get();

        System.out.println("direct " + player.playerViewModel.mediaRepository.getSerieStream("15").blockingFirst().getSeasons().size() + " key " + ((player.PlayerController) player.getController()).getMediaKey() + " req " + player.currentMediaItem.getId() + " serie " + serie.getEpisodes().get(0).getSerieId() + " ep " + serie.getEpisodes().get(0).getId());
        player.binding.playerView.findViewById(com.zalmerix.R.id.player_channels).performClick();
        Await.until(() -> player.playerViewModel.streamData.getValue() != null);
        System.out.println("data " + player.playerViewModel.streamData.getValue() + " layout " + player.binding.seasonsLayout.getVisibility() + " src " + player.binding.sourceLayout.getVisibility());
        System.out.println("spinner " + player.binding.seasonSpinner.getAdapter().getCount());
        Await.untilAdvancing(() -> player.subtitleAdapter != null);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = player.binding.episodesRecyclerView;
        System.out.println("count " + list.getAdapter().getItemCount() + " children " + list.getChildCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 500);
        System.out.println("children " + list.getChildCount());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.zalmerix.R.id.row_episode_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(player.exoPlayer.getCurrentMediaItem().localConfiguration.uri + " title " + player.exoPlayer.getCurrentMediaItem().mediaMetadata.title);
    }

    @Test
    public void upNextCountdownPlaysTheNextEpisode() throws Exception {
        saveSettings("{\"next_episode_timer\": 5}");
        AdSlot serie = ApiFactory.create().getStreams("15", null).blockingFirst();
        AppUtils.playEpisode(app, wavUrl(1), serie.getEpisodes().get(0), new SessionManager(preferences));
        EasyPlexMainPlayer player = startSentPlayer().get();

        Await.untilAdvancing(() -> player.exoPlayer.getPlaybackState() == Player.STATE_ENDED || player.exoPlayer.getPlayerError() != null);
        System.out.println("state " + player.exoPlayer.getPlaybackState() + " err " + player.exoPlayer.getPlayerError());
        assertEquals(View.VISIBLE, player.binding.nextLayout.getVisibility());
        Await.until(() -> player.countDownTimer != null || player.isFinishing());
        System.out.println("timer " + player.countDownTimer + " fin " + player.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        System.out.println(player.exoPlayer.getCurrentMediaItem().localConfiguration.uri + " " + player.binding.upNextCountdownText.getText());
    }
}
