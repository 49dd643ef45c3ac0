/*
 * Robolectric tests of the player's browse panels: the movie genre strip, the live channel strip
 * and the series genre list. Each test starts playback the way the app does, through AppUtils, and
 * builds the player from the intent that call sent. It then opens a panel with a control in the
 * player view, picks the first entry of that panel's spinner and waits for the strip to hold
 * enough rows before laying it out. The backend, the saved backend settings and the licence
 * preference come from PlayerTestBase.
 */
package com.zalmerix.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ad.AdSlot;
import api.ApiFactory;
import app.model.account.Account;
import app.player.ads2.PlayerLinksAdapter;
import app.ui.AppUtils;
import prefs.SessionManager;
import prefs.UserPrefs;
import serie.MediaItem2;
import testutil.Await;
import testutil.BackendSettings;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends PlayerTestBase {

    /** The player as the movie's stream choice starts it on Harbor Lights. */
    private EasyPlexMainPlayer playMovie() throws Exception {
        // Movie "1" comes from the backend through the API client, and its first video is the
        // stream that is played.
        MediaItem2 movie = ApiFactory.create().getMovieDetails("1", null).blockingFirst();
        AppUtils.playStream(app, movie.getVideos().get(0).getLink(), movie, movie.getVideos().get(0));
        return startSentPlayer().get();
    }

    /** The strip's row at position, once the strip lists more rows than that, laid out. */
    private static RecyclerView.ViewHolder row(RecyclerView strip, int position) throws InterruptedException {
        // Rows arrive asynchronously, so this waits until the adapter holds more rows than
        // position; for position 1 it needs a count of 2 or more.
        Await.untilAdvancing(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > position);
        // A RecyclerView binds view holders only during layout, so it is measured and laid out in
        // a 3000 by 500 box; without this, findViewHolderForAdapterPosition returns null.
        strip.measure(0, 0);
        strip.layout(0, 0, 3000, 500);
        return strip.findViewHolderForAdapterPosition(position);
    }

    /** The movie player's genre strip (Action: its movies) once its first genre is picked. */
    private RecyclerView.ViewHolder actionMovie(EasyPlexMainPlayer player, int position) throws InterruptedException {
        // On a movie, player_episodes opens the genre panel; the spinner gets its adapter only
        // once the genres have loaded.
        player.binding.playerView.findViewById(R.id.player_episodes).performClick();
        Await.until(() -> player.binding.genreSpinner.getAdapter() != null);
        // Selection 0 is the first genre, which the assertion below expects to be "Action".
        player.binding.genreSpinner.setSelection(0);
        return row(player.binding.chromecastRecycler, position);
    }

    @Test
    public void theMovieStripPlaysThePickedTitleAndALiveChannelOpensItsDetails() throws Exception {
        EasyPlexMainPlayer player = playMovie();

        // Row 1 of the Action strip is the movie with id "5"; clicking it switches the player to
        // that title without a new activity.
        RecyclerView.ViewHolder ironValley = actionMovie(player, 1);
        assertEquals("Action", String.valueOf(player.binding.movieGenreTitle.getText()));
        ironValley.itemView.performClick();
        Await.until(() -> player.currentMediaItem.getId().equals("5"));
        assertEquals("Iron Valley", String.valueOf(player.exoPlayer.getCurrentMediaItem().mediaMetadata.title));

        // The subtitles panel first: its movie answer is in the view model when the live panel opens.
        player.binding.playerView.findViewById(R.id.player_subtitles).performClick();
        // The subtitles answer is taken as arrived once serverListAdapter exists, and only then is
        // the channels panel opened.
        Await.until(() -> player.serverListAdapter != null);
        player.binding.playerView.findViewById(R.id.player_channels).performClick();
        RecyclerView.ViewHolder channel = row(player.binding.sessionRecycler, 0);
        // The channel panel's spinner is expected to list three entries, with "News" as the shown
        // genre.
        assertEquals(3, player.binding.castSpinner.getCount());
        assertEquals("News", String.valueOf(player.binding.channelGenreTitle.getText()));
        channel.itemView.performClick();
        // A channel click starts StreamingetailsActivity instead of playing, and its "movie" extra
        // is the item in row 0 of the channel adapter.
        Intent details = shadowOf(player).getNextStartedActivity();
        assertEquals(StreamingetailsActivity.class.getName(), details.getComponent().getClassName());
        MediaItem2 picked = ((PagedListAdapter<MediaItem2, ?>) player.binding.sessionRecycler.getAdapter()).getCurrentList().get(0);
        assertEquals(picked.getId(), ((MediaItem2) details.getParcelableExtra("movie")).getId());
    }

    @Test
    public void withWatchToUnlockAFreeUserGetsTheUnlockDialogInsteadOfTheTitle() throws Exception {
        // The saved setting together with a free account (premium and manual premium both 0) makes
        // a strip click ask for an unlock.
        BackendSettings.save(backend, preferences, "watch_ads_to_unlock", 1);
        Account free = new Account();
        free.setId(2);
        free.setPremium(0);
        free.setManualPremium(0);
        new UserPrefs(preferences).saveSubscription(free);
        EasyPlexMainPlayer player = playMovie();

        actionMovie(player, 1).itemView.performClick();

        // The dialog holds the watch-ads view, and the player is still on movie "1", so the picked
        // title was not played.
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play) != null);
        assertEquals("1", player.currentMediaItem.getId());
    }

    @Test
    public void theSeriesGenrePanelListsTheGenresSeriesOncePagesOneAndTwoCame() throws Exception {
        // Series 15 is played from its first episode's first source, which puts the player in
        // series mode.
        AdSlot serie = ApiFactory.create().getStreams("15", null).blockingFirst();
        AppUtils.playEpisode(app, serie.getEpisodes().get(0).getSources().get(0).getLink(), serie.getEpisodes().get(0), new SessionManager(preferences));
        EasyPlexMainPlayer player = startSentPlayer().get();

        // For a series the same button opens the series genre list, with its own spinner
        // (selector) and its own list (seriesRecycler).
        player.binding.playerView.findViewById(R.id.player_episodes).performClick();
        Await.until(() -> player.binding.selector.getAdapter() != null);
        player.binding.selector.setSelection(0);
        // Called only for its wait and layout; the list must hold at least one row.
        row(player.binding.seriesRecycler, 0);

        assertEquals("Action", String.valueOf(player.binding.genreTitle.getText()));
        // After the wait, exactly one series is listed, and its id is "17".
        assertEquals(1, player.binding.seriesRecycler.getAdapter().getItemCount());
        assertEquals("17", ((PlayerLinksAdapter) player.binding.seriesRecycler.getAdapter()).getCurrentList().get(0).getId());
    }
}
