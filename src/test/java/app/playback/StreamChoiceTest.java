/*
 * Plays a title from the home screen's continue-watching row again and follows the stream it is
 * given. Each test saves the backend settings with the player chooser on or off, puts River Mouth
 * in the history and starts the main screen. It then taps the row and takes the stream list that
 * comes up. Picking an entry leads to the embed page, a quality list resolved from a hoster page,
 * an error toast, or the built-in player. With the chooser on it leads to a sheet of players
 * instead. The tests check the labels listed and the intent each pick starts.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zalmerix.EasyPlexApp;
import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.home.AppConstants;
import backend.BackendServer;
import download.PlaybackRequest;
import network.ApiUrls;
import serie.CastMediaRequest;
import serie.MediaItem2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import testutil.Await;
import testutil.BackendSettings;

/**
 * A title of the home screen's continue-watching row played again: its streams are listed, and
 * the one picked goes to the embed page, the link resolver, the player sheet or the built-in
 * player. The backend's River Mouth has two direct links, an embed link and three hoster links.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamChoiceTest {

    private final EasyPlexApp app = (EasyPlexApp) RuntimeEnvironment.getApplication();
    private BackendServer backend;
    /**
     * Set by tapHistoryRow and read by startedPlayer and sheetRow, so those helpers only work
     * after a row tap.
     */
    private BaseActivity main;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * The main screen after the splash saved the backend's settings (with the player sheet on or
     * off), River Mouth in the watch history; its row is tapped and the stream list comes up.
     */
    private AlertDialog tapHistoryRow(int playerChooser) throws Exception {
        SharedPreferences preferences = app.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Writes the backend's settings into preferences with player_chooser set, as the splash
        // would, before the main screen starts.
        BackendSettings.save(backend, preferences, "player_chooser", playerChooser);
        // River Mouth is inserted with ids 14 and 1014 and no image.
        app.appDatabase.castDao().insert(new CastMediaRequest("14", "1014", null, "River Mouth", null, ""));

        main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A one-element array lets the polling lambda record the fragment it finds.
        AppConstants[] home = new AppConstants[1];
        Await.until(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // The binding is null until the fragment's view exists, so fragments not yet
                // created are skipped.
                if (fragment instanceof AppConstants && ((AppConstants) fragment).binding != null) {
                    home[0] = (AppConstants) fragment;
                }
            }
            // A child in the list means the history row has been laid out and can be clicked.
            return home[0] != null && home[0].binding.continueWatchingList.getChildCount() > 0;
        });
        return next(() -> home[0].binding.continueWatchingList.getChildAt(0).performClick());
    }

    /** Runs the action and waits for the list dialog it brings up. */
    private static AlertDialog next(Runnable action) throws InterruptedException {
        // The earlier dialog is kept so the wait needs a new one; otherwise the stream list
        // already showing would satisfy it at once when waiting for the quality list.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        Await.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static List<String> items(AlertDialog dialog) {
        ListView list = dialog.getListView();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Labels are taken as the adapter items' string forms, in list order.
            labels.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return labels;
    }

    private static void pick(AlertDialog dialog, int which) {
        // The click goes through the list with no view; position and id are both the index.
        dialog.getListView().performItemClick(null, which, which);
    }

    private PlaybackRequest startedPlayer() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("River Mouth", ((MediaItem2) intent.getParcelableExtra("movie")).getTitle());
        return intent.getParcelableExtra("easyplex_media_key");
    }

    @Test
    public void aDirectLinkPickedFromTheListPlaysInTheBuiltInPlayer() throws Exception {
        AlertDialog streams = tapHistoryRow(0);
        // Index 1 is the 1080p direct link; indexes 2 to 5 are the embed and the three hoster
        // entries used by the other tests.
        assertEquals(Arrays.asList("Local", "Local 1080p", "Embed", "Hoster", "Hoster gone", "Hoster blank"), items(streams));

        pick(streams, 1);

        PlaybackRequest request = startedPlayer();
        // The 1080p entry adds its quality parameter to the sample file's URL.
        assertEquals(backend.baseUrl() + "media/sample.mp4?quality=1080", request.getUrl());
        assertEquals("River Mouth", request.getTitle());
    }

    @Test
    public void anEmbedLinkOpensTheEmbedPage() throws Exception {
        pick(tapHistoryRow(0), 2);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EmbedActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "hosts/embed.html", intent.getStringExtra("link"));
        EmbedActivity embed = Robolectric.buildActivity(EmbedActivity.class, intent).setup().get();
        // The embed page must load the same link it was handed in its extra.
        assertEquals(backend.baseUrl() + "hosts/embed.html", ((ShadowWebView) shadowOf(embed.binding.webView)).getLastLoadedUrl());
    }

    @Test
    public void aHosterPageIsResolvedIntoQualitiesAndThePickedOnePlays() throws Exception {
        AlertDialog streams = tapHistoryRow(0);
        // Picking the first hoster resolves its page into a second list of qualities.
        AlertDialog qualities = next(() -> pick(streams, 3));
        assertEquals(Arrays.asList("360p", "720p"), items(qualities));

        pick(qualities, 1);

        // The second quality, 720p, plays with the host parameter on the sample URL.
        assertEquals(backend.baseUrl() + "media/sample.mp4?host=720", startedPlayer().getUrl());
    }

    @Test
    public void aHosterPageThatIsGoneOrHoldsNoLinkGivesTheError() throws Exception {
        AlertDialog streams = tapHistoryRow(0);
        // Entries 4 and 5 are the gone and the blank hoster; both must end in the same error
        // toast.
        for (int which : new int[] {4, 5}) {
            // Clearing toasts each round makes the wait below need a new toast for this pick.
            ShadowToast.reset();
            pick(streams, which);
            Await.until(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Error", ShadowToast.getTextOfLatestToast());
        }
        // Neither failing hoster may have started any activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The player sheet's row of viewId, for the direct link at 1080p. */
    private Intent sheetRow(AlertDialog streams, int viewId) {
        // With the chooser on, the 1080p pick opens the player sheet rather than starting the
        // player.
        pick(streams, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(viewId).performClick();
        assertFalse(sheet.isShowing());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void thePlayerSheetHandsTheLinkToThePlayerOfEachRow() throws Exception {
        AlertDialog streams = tapHistoryRow(1);
        String link = backend.baseUrl() + "media/sample.mp4?quality=1080";

        int[] rows = {R.id.vlc, R.id.mxPlayer, R.id.webCast};
        // Each sheet row must target the external player package at the same index.
        String[] players = {"org.videolan.vlc", "com.mxtech.videoplayer.ad", "com.instantbits.cast.webvideo"};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = sheetRow(streams, rows[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(players[i], intent.getPackage());
            assertEquals(Uri.parse(link), intent.getData());
            assertEquals("River Mouth", intent.getStringExtra("title"));
        }
        // The built-in row starts the app's own player with the same link.
        Intent builtIn = sheetRow(streams, R.id.easyplexPlayer);
        assertEquals(EasyPlexMainPlayer.class.getName(), builtIn.getComponent().getClassName());
        assertEquals(link, ((PlaybackRequest) builtIn.getParcelableExtra("easyplex_media_key")).getUrl());
    }
}
