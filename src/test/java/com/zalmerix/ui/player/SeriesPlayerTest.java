/*
 * Tests of series playback: the up-next countdown that moves on to the next episode, picking an
 * episode in the seasons panel, and the ad unlock a free user goes through before the next
 * episode. playFirstEpisode fetches series 15 and plays its first episode, either from a given URL
 * or from the episode's own source, then builds the player from the sent intent. Settings and
 * accounts are written to preferences before the player starts, because the player reads them when
 * it sets up.
 */
package com.zalmerix.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ad.AdSlot;
import api.ApiFactory;
import app.model.account.Account;
import app.ui.AppUtils;
import prefs.SessionManager;
import prefs.UserPrefs;
import testutil.AdNetworks;
import testutil.Await;
import testutil.BackendSettings;

@RunWith(RobolectricTestRunner.class)
public class SeriesPlayerTest extends PlayerTestBase {

    /** The player as the series' stream choice starts it on episode 1 of series 15 (url null: its source). */
    private EasyPlexMainPlayer playFirstEpisode(String url) throws Exception {
        AdSlot serie = ApiFactory.create().getStreams("15", null).blockingFirst();
        // A null url means the episode's own first source; the countdown test passes a one-second
        // WAV instead, so the end can be reached by a seek.
        String link = url != null ? url : serie.getEpisodes().get(0).getSources().get(0).getLink();
        AppUtils.playEpisode(app, link, serie.getEpisodes().get(0), new SessionManager(preferences));
        return startSentPlayer().get();
    }

    private static String playingTitle(EasyPlexMainPlayer player) {
        return String.valueOf(player.exoPlayer.getCurrentMediaItem().mediaMetadata.title);
    }

    @Test
    public void upNextStartsTheNextEpisodeAndTheSeasonsPanelPlaysThePickedOne() throws Exception {
        // After the timer has started, the main looper is advanced 6 seconds, which is enough for
        // a countdown started with this saved value to run out.
        BackendSettings.save(backend, preferences, "next_episode_timer", 5);
        EasyPlexMainPlayer player = playFirstEpisode(wavUrl(1));

        // The end of the episode, by a seek to it (no playback to the end).
        player.exoPlayer.seekTo(1000);
        Await.untilAdvancing(() -> player.exoPlayer.getPlaybackState() == Player.STATE_ENDED);
        assertEquals(View.VISIBLE, player.binding.nextLayout.getVisibility());
        // The wait for the timer comes before the looper is advanced; advancing it before the
        // timer exists would not run the countdown.
        Await.until(() -> player.countDownTimer != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("Episode 2", playingTitle(player));

        // On a series, player_channels opens the episodes panel, which lists two episodes here.
        player.binding.playerView.findViewById(R.id.player_channels).performClick();
        Await.until(() -> player.subtitleAdapter != null);
        RecyclerView episodes = player.binding.episodesRecyclerView;
        episodes.measure(0, 0);
        episodes.layout(0, 0, 1000, 500);
        assertEquals(2, episodes.getAdapter().getItemCount());
        episodes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_episode_play).performClick();
        // Runs the main-thread work the click posted, so the new item is current before the title
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // An episode started from this panel is titled "S01E1 : Episode 1", unlike the plain
        // "Episode 2" that up-next starts.
        assertEquals("S01E1 : Episode 1", playingTitle(player));
    }

    @Test
    public void aFreeUserWatchesThePlayerAdBeforeTheNextEpisodeAndTheImaLoaderIsJoined() throws Exception {
        // Watch-to-unlock plus enabled ads with Unity as the player network and a free account
        // make the next button show the unlock dialog.
        BackendSettings.save(backend, preferences, "watch_ads_to_unlock", 1, "ads_enabled", 1,
                "player_ad_network", app.getString(R.string.unityads), "unity_player_placement_id", "player");
        Account free = new Account();
        free.setId(2);
        free.setPremium(0);
        free.setManualPremium(0);
        new UserPrefs(preferences).saveSubscription(free);
        AdNetworks.fillAll();
        EasyPlexMainPlayer player = playFirstEpisode(null);
        // The IMA ads loader already exists once setup has returned.
        assertNotNull(player.imaAdsLoader);

        player.binding.playerView.findViewById(R.id.player_next).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog unlock = ShadowDialog.getLatestDialog();
        // Tapping the watch-ads view leads, through the ad, to the next episode being played.
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        Await.until(() -> "Episode 2".equals(playingTitle(player)));
        assertEquals("Episode 2", playingTitle(player));
    }
}
