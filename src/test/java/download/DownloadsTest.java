/*
 * Robolectric tests that drive the download feature end to end: the movie screen's add-download
 * dialog, DownloadService fetching from a local backend, the downloads tab, the player hand-off
 * and the notifications. Each test starts a BackendServer and a HeldFileServer, points ApiUrls at
 * the backend, saves the licence preference and settings with enable_download set to 1, and
 * creates one DownloadService. Start intents the app sends wait in Robolectric's started-service
 * queue until deliverToService hands them to that service. The tests then poll the download
 * database through rows() with Await until a status code or a view changes. Teardown destroys the
 * service, stops both servers and clears the three static instances.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;
import com.zalmerix.ui.downloadmanager.service.DownloadService;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import api.ApiResponse;
import app.download3.DownloadFragment;
import app.ui.AppUtils;
import backend.BackendServer;
import downloads.DownloadDialogFragment;
import integrity.IntegrityKeys;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.DownloadInfo;
import model.DownloadInfoWithPieces;
import network.ApiUrls;
import prefs.SessionManager;
import serie.MediaItem2;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import testutil.Await;
import testutil.HeldFileServer;

/**
 * Downloads as the app joins them: the movie screen's download rows and the add-download dialog,
 * DownloadService fetching from the backend replacement, the downloads tab, the notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    private HeldFileServer held;
    /**
     * Only create() runs in setUp, so the service is never started through Robolectric. Every
     * command reaches it through deliverToService.
     */
    private org.robolectric.android.controller.ServiceController<DownloadService> serviceController;
    private DownloadService service;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, so the URL must come from baseUrl() and not
        // from a constant.
        backend = BackendServer.start(0);
        // This runs before any activity or service is built, so every API call in the test goes to
        // this backend.
        ApiUrls.setBaseUrl(backend.baseUrl());
        SharedPreferences preferences = app.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // The movie screen is behind the licence gate: the test opens it here, in its own setup.
        preferences.edit().putString(IntegrityKeys.prefKey(), "verified").commit();
        // The settings are parsed from JSON and saved through SessionManager on the same
        // "Preferences" file the licence value went into, before any screen reads them.
        new SessionManager(preferences).saveSettings(new Gson().fromJson("{\"enable_download\":1}", ApiResponse.class));
        // create() runs onCreate without onStartCommand, so the service holds no work until
        // deliverToService runs.
        serviceController = Robolectric.buildService(DownloadService.class).create();
        service = serviceController.get();
        held = new HeldFileServer();
    }

    @After
    public void tearDown() {
        serviceController.destroy();
        held.stop();
        backend.stop();
        // The download store and engine are per process: the next test's app gets its own.
        AppDatabase.instance = null;
        DownloadManager.instance = null;
        DownloadController.instance = null;
    }

    /** Hands what the app sent DownloadService to the one running service, as Android does. */
    private void deliverToService() {
        Intent intent;
        // getNextStartedService removes each intent as it returns it, so the loop drains the queue
        // in send order and stops at the first null. Every intent is given flags 0 and start id 1.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.onStartCommand(intent, 0, 1);
        }
    }

    private List<DownloadInfoWithPieces> rows() {
        // Subscribes on the io scheduler and blocks for the first emitted list, so each call is a
        // fresh snapshot of every stored download with its pieces.
        return AppDatabase.getInstance(app).downloadDao().observeAllInfoAndPieces().subscribeOn(Schedulers.io()).blockingFirst();
    }

    private DownloadInfo row() {
        // get(0) throws on an empty list, so this is only called once a download has been stored.
        // Every test here stores just one.
        return rows().get(0).info;
    }

    private static File fileOf(DownloadInfo info) {
        // The stored directory is a Uri; only its path part is joined with the stored file name.
        return new File(info.dirPath.getPath(), info.fileName);
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole response body into memory. The tests use it both for the served file and
        // for its .sha256 companion.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * The movie screen's download button, the "Direct" (480p) row, the in-app route: the
     * add-download dialog.
     */
    private DownloadDialogFragment addDialogFromTheMovieScreen() throws Exception {
        // The id "2" is the same id the downloads-tab tests pass to AppUtils.startDownload.
        MediaItem2 movie = new Gson().fromJson("{\"id\":\"2\",\"title\":\"Night Runner\"}", MediaItem2.class);
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class,
                new Intent(app, MovieDetailsActivity.class).putExtra("movie", movie)).setup().get();
        // The movie comes from the backend asynchronously, and the download button is only clicked
        // after the view model holds it.
        Await.until(() -> activity.viewModel.movie.getValue() != null);
        activity.binding.buttonDownload.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sources dialog's custom frame holds the source list as its first child. Row 1 is the
        // second row, and the next line asserts it is "Direct".
        RecyclerView sources = (RecyclerView) ((FrameLayout) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals("Direct", ((TextView) sources.getChildAt(1).findViewById(R.id.download_title)).getText().toString());
        sources.getChildAt(1).findViewById(R.id.download_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing withApp opens the app's own add-download dialog, which is then looked up by its
        // fragment tag.
        ShadowDialog.getLatestDialog().findViewById(R.id.withApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DownloadDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("add_download_dialog");
    }

    /** The add-download dialog with the checksum typed in, Add; the service then gets its run. */
    private void downloadFromTheMovieScreen(String checksum) throws Exception {
        DownloadDialogFragment add = addDialogFromTheMovieScreen();
        add.checksumField.setText(checksum);
        ((AlertDialog) add.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peekNextStartedService leaves the intent queued, so deliverToService can still hand it
        // to the service afterwards.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
    }

    @Test
    public void downloadAfterTheQualityChoiceStoresTheVerifiedFile() throws Exception {
        String link = backend.baseUrl() + "downloads/night-runner-480p.wav";
        // The .sha256 file starts with the digest. A SHA-256 hex digest has 64 characters, so
        // substring(0, 64) keeps only the digest and drops any name that follows.
        downloadFromTheMovieScreen(new String(fetch(link + ".sha256"), "US-ASCII").substring(0, 64));
        assertEquals(link, row().url);
        // Before deliverToService runs, the row is already stored with status 190. The fetch has
        // not begun yet.
        assertEquals(190, row().statusCode);

        deliverToService();
        Await.until(() -> row().statusCode == 200);

        DownloadInfoWithPieces done = rows().get(0);
        byte[] served = fetch(link);
        assertArrayEquals(served, Files.readAllBytes(fileOf(done.info).toPath()));
        // The file must land under the app's external files directory.
        assertTrue(fileOf(done.info).getPath().startsWith(app.getExternalFilesDir(null).getPath()));
        assertEquals(served.length, done.info.totalBytes);
        // The whole file came down as one piece, so that piece's curBytes equals the total served.
        assertEquals(served.length, done.pieces.get(0).curBytes);
        assertEquals(200, row().statusCode);
    }

    @Test
    public void aWrongChecksumStoresTheVerificationError() throws Exception {
        // A 32-character value cannot match the 64-character digest of the served file.
        downloadFromTheMovieScreen("0123456789abcdef0123456789abcdef");
        deliverToService();

        // 490 is stored together with the checksum error string, not a network error.
        Await.until(() -> row().statusCode == 490);
        assertEquals(app.getString(R.string.error_verify_checksum), row().statusMsg);
    }

    @Test
    public void aLinkEditedAfterConnectKeepsNoNameOrSizeOfTheFirstLink() throws Exception {
        DownloadDialogFragment add = addDialogFromTheMovieScreen();
        // Connect fills the view model state with the file name the first link reports. The await
        // polls that field.
        add.getDialog().findViewById(R.id.add_download_connect).performClick();
        Await.until(() -> add.viewModel.state.fileName != null);
        assertEquals("night-runner-480p.wav", add.viewModel.state.fileName);

        String other = backend.baseUrl() + "downloads/night-runner-480p.wav.sha256";
        // The link changes after the connect, so the stored row must not carry the first link's
        // name or size.
        add.urlField.setText(other);
        ((AlertDialog) add.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertEquals(other, row().url);
        assertFalse("night-runner-480p.wav".equals(row().fileName));
        // totalBytes stays at -1 rather than taking the size learned from the first link.
        assertEquals(-1, row().totalBytes);
    }

    /** The main screen with its downloads tab tapped. */
    private BaseActivity openDownloadsTab() {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        main.navigation.setSelectedItemId(R.id.navigation_download);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The rows of the queued (0) or completed (1) tab, once it shows count of them. */
    private RecyclerView tab(BaseActivity main, int position, int count) throws InterruptedException {
        // ViewPager2's FragmentStateAdapter tags its page fragments "f" plus the item id, so
        // position 0 is the queued page and 1 the completed page.
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + position);
        RecyclerView list = page.requireView().findViewById(R.id.download_list);
        // Waiting for laid-out children as well as the adapter count matters because callers read
        // getChildAt(0), which needs a bound view.
        Await.until(() -> list.getAdapter().getItemCount() == count && list.getChildCount() >= count);
        assertEquals(count, list.getAdapter().getItemCount());
        return list;
    }

    private static String status(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.download_row_status)).getText().toString();
    }

    @Test
    public void downloadsTabListsPausesResumesAndDeletes() throws Exception {
        AppUtils.startDownload(app, held.url(), "Night Runner", "0", "2", null);
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        deliverToService();
        // Waiting for halfSent means the tab opens while the transfer is still running, so the row
        // shows in the queued page.
        Await.until(() -> held.halfSent);
        BaseActivity main = openDownloadsTab();
        DownloadFragment downloads = (DownloadFragment) main.getSupportFragmentManager().findFragmentByTag("DownloadFragment");
        assertEquals("Queued", downloads.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Completed", downloads.tabLayout.getTabAt(1).getText().toString());
        RecyclerView queued = tab(main, 0, 1);
        assertEquals("Night Runner", ((TextView) queued.getChildAt(0).findViewById(R.id.download_row_title)).getText().toString());

        // The menu item is passed to onOptionsItemSelected directly. The pause command it queues
        // reaches the service only through the following deliverToService.
        downloads.onOptionsItemSelected(new RoboMenuItem(R.id.pause_all_menu));
        deliverToService();
        // release() comes after the pause is delivered, so the file on disk stays shorter than
        // held.bytes.
        held.release();
        Await.until(() -> "Paused".equals(status(queued)));
        assertEquals(193, row().statusCode);
        assertTrue(fileOf(row()).length() < held.bytes.length);

        downloads.onOptionsItemSelected(new RoboMenuItem(R.id.resume_all_menu));
        deliverToService();
        // After the resume, the row must move: one row in the completed page and none left in the
        // queued page.
        RecyclerView completed = tab(main, 1, 1);
        tab(main, 0, 0);
        assertEquals("Finished", status(completed));
        File file = fileOf(row());
        assertArrayEquals(held.bytes, Files.readAllBytes(file.toPath()));

        completed.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The long click opens the delete dialog. Checking delete_with_file asks for the file to
        // be removed along with the row.
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) delete.findViewById(R.id.delete_with_file)).setChecked(true);
        delete.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tab(main, 1, 0);
        assertTrue(rows().isEmpty());
        // The row goes first, the file after it on the same background thread.
        Await.until(() -> !file.exists());
        assertFalse(file.exists());
    }

    @Test
    public void aCompletedDownloadPlaysFromItsFile() throws Exception {
        downloadFromTheMovieScreen("");
        deliverToService();
        Await.until(() -> row().statusCode == 200);
        BaseActivity main = openDownloadsTab();

        tab(main, 1, 1).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();

        // The player choice starts EasyPlexMainPlayer with an intent that is built again here, so
        // the test can check what that activity would load.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), play.getComponent().getClassName());
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, play).setup().get();
        // The player's media item must point at the downloaded file through a file Uri.
        assertEquals(android.net.Uri.fromFile(fileOf(row())), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
        Await.untilAdvancing(() -> player.exoPlayer.getPlayerError() != null
                || player.exoPlayer.getPlaybackState() == Player.STATE_READY
                || player.exoPlayer.getPlaybackState() == Player.STATE_ENDED);
        assertEquals(null, player.exoPlayer.getPlayerError());
        // Playback must reach a state without error, and the stored file's duration must read as
        // 500 ms.
        assertEquals(500L, player.exoPlayer.getDuration());

        // A video app gets the file through a content Uri it may read; a file Uri would throw.
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        // The started activity is a chooser, so the view intent sits inside its EXTRA_INTENT.
        Intent view = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the content Uri through the app's resolver checks that the provider reports the
        // same size as the file on disk.
        try (Cursor file = app.getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(fileOf(row()).length(), file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    /** The notification of the download, of type 1 (running), 2 (waiting) or 3 (ended). */
    private Notification notification(int type) throws InterruptedException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are tagged with the type, a colon and the row id, always with id 0. Row 7
        // in the waiting state, for example, gives tag "2:7".
        String tag = type + ":" + row().id;
        Await.until(() -> shadowOf(manager).getNotification(tag, 0) != null);
        return shadowOf(manager).getNotification(tag, 0);
    }

    /** Taps the notification's action: NotificationReceiver gets it and starts the service. */
    private void tap(Notification notification, String title) throws Exception {
        // Every action whose title matches is sent, so a duplicate title would send more than one
        // intent.
        for (Notification.Action action : notification.actions) {
            if (title.contentEquals(action.title)) {
                action.actionIntent.send();
            }
        }
        // The receiver starts the service asynchronously, so the queue is awaited before
        // deliverToService drains it.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        deliverToService();
    }

    /** A download from the slow link, paused from its notification while it runs. */
    private void startThenPauseFromTheNotification() throws Exception {
        AppUtils.startDownload(app, held.url(), "Night Runner", "0", "2", null);
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        deliverToService();
        Await.until(() -> held.halfSent);
        // Pause is taken from the running notification (type 1) while the held server has sent
        // only half.
        tap(notification(1), "Pause");
        held.release();
        // 193 is the status the downloads tab shows as "Paused"; here it is checked on the row
        // alone.
        Await.until(() -> row().statusCode == 193);
        assertEquals(193, row().statusCode);
        assertTrue(fileOf(row()).length() < held.bytes.length);
    }

    @Test
    public void notificationPausesResumesAndOpens() throws Exception {
        startThenPauseFromTheNotification();

        // After the pause, the notification is the waiting one (type 2), which carries Resume and
        // Cancel.
        tap(notification(2), "Resume");
        Await.until(() -> row().statusCode == 200);
        assertArrayEquals(held.bytes, Files.readAllBytes(fileOf(row()).toPath()));
        // Once finished, the ended notification (type 3) opens BaseActivity, checked through the
        // saved intent behind its PendingIntent.
        Intent open = shadowOf(notification(3).contentIntent).getSavedIntent();
        assertEquals(BaseActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void notificationCancelsAPausedDownload() throws Exception {
        startThenPauseFromTheNotification();
        // The path is taken before cancelling, so the file can still be checked after the cancel.
        File file = fileOf(row());

        tap(notification(2), "Cancel");
        Await.until(() -> row().statusCode == 490);
        assertEquals(490, row().statusCode);
        assertFalse(file.exists());
    }
}
