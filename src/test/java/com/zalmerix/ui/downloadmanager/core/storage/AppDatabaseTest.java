/*
 * Tests AppDatabase's download and settings DAOs under Robolectric. Every Room call goes through a
 * one-thread executor and blocks on its future. LiveData results are awaited through an always-on
 * observer. Each test opens the singleton from getInstance. The after step closes it and clears
 * the static field, so the next test gets a new database.
 */
package com.zalmerix.ui.downloadmanager.core.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import entity.UserAgent;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.DownloadInfo;
import model.DownloadInfoWithPieces;
import model.DownloadPiece;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * A single thread runs the submitted queries one at a time, in the order the test sends them.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;

    @Before
    public void open() {
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        worker.shutdown();
        db.close();
        // Clearing the static singleton makes the next getInstance build a new database instead of
        // handing back the closed one.
        AppDatabase.instance = null;
    }

    // Room refuses queries on the main thread, which is the test's thread here.
    private <T> T off(Callable<T> work) throws Exception {
        // get() blocks until the work is done and rethrows any failure wrapped in
        // ExecutionException, which fails the test.
        return worker.submit(work).get();
    }

    /**
     * The empty forever observer keeps the LiveData active so it produces values. A negative size
     * accepts any non-null value. Otherwise the value is treated as a List and must reach that
     * length; for example, await(observeAll(), 2) waits for two agents. The check after the wait
     * turns a timeout into a clear failure.
     */
    private static <T> T await(LiveData<T> data, int size) throws InterruptedException {
        data.observeForever(value -> { });
        Await.until(() -> data.getValue() != null && (size < 0 || ((List<?>) data.getValue()).size() == size));
        if (data.getValue() == null) throw new AssertionError("no value");
        return data.getValue();
    }

    @Test
    public void downloadWithPiecesIsStoredUpdatedAndDeletedByUrl() throws Exception {
        DownloadInfo info = new DownloadInfo(Uri.parse("file:///sdcard/Download"), "http://host/a.mp4", "a.mp4",
                "Film", "movie", "42", "http://host/b.jpg", "http://host/");
        info.totalBytes = 2000;
        info.numPieces = 2;
        info.unmeteredConnectionsOnly = true;
        // Two pieces, at indexes 0 and 1, of 1000 bytes each, matching the 2000 total bytes and
        // the two pieces set on the info.
        List<DownloadPiece> pieces = Arrays.asList(new DownloadPiece(info.id, 0, 1000, 0), new DownloadPiece(info.id, 1, 1000, 0));
        off(() -> { db.downloadDao().addInfo(info, pieces); return null; });

        // blockingFirst takes the stream's first emission, which is the rows as they are now. It
        // runs on the worker because it queries the database.
        List<DownloadInfoWithPieces> all = off(() -> db.downloadDao().observeAllInfoAndPieces().blockingFirst());
        assertEquals(1, all.size());
        DownloadInfo read = all.get(0).info;
        assertEquals(info.id, read.id);
        assertEquals("file:///sdcard/Download", read.dirPath.toString());
        assertEquals("movie", read.mediatype);
        assertEquals("42", read.mediaId);
        assertEquals(2000, read.totalBytes);
        assertTrue(read.unmeteredConnectionsOnly);
        assertEquals(2, all.get(0).pieces.size());

        info.statusCode = 200;
        info.statusMsg = "done";
        pieces.get(1).curBytes = 1000;
        off(() -> { db.downloadDao().updateInfo(info); db.downloadDao().updatePiece(pieces.get(1)); return null; });
        read = off(() -> db.downloadDao().getInfoById(info.id));
        assertEquals(200, read.statusCode);
        assertEquals("done", read.statusMsg);
        List<DownloadPiece> readPieces = off(() -> db.downloadDao().observeAllInfoAndPieces().blockingFirst()).get(0).pieces;
        // After only the second piece was marked complete, the progress sum is 0 + 1000 = 1000.
        long curBytes = 0;
        for (DownloadPiece piece : readPieces) curBytes += piece.curBytes;
        assertEquals(1000, curBytes);

        // Deleting the download by its url takes its pieces with it.
        off(() -> { db.downloadDao().deleteInfoByUrl("http://host/a.mp4"); return null; });
        assertNull(off(() -> db.downloadDao().getInfoById(info.id)));
        int pieceRows = off(() -> {
            // A raw count over the piece table shows that deleting by url removed the piece rows
            // too, which no info lookup could show.
            try (Cursor c = db.query("SELECT COUNT(*) FROM DownloadPiece", null)) {
                c.moveToFirst();
                return c.getInt(0);
            }
        });
        assertEquals(0, pieceRows);
    }

    @Test
    public void updateWithPiecesReplacesTheOldPieces() throws Exception {
        DownloadInfo info = new DownloadInfo(Uri.parse("file:///d"), "http://host/c.mp4", "c.mp4", null, null, null, null, null);
        off(() -> { db.downloadDao().addInfo(info, Arrays.asList(new DownloadPiece(info.id, 0, 10, 0), new DownloadPiece(info.id, 1, 10, 0))); return null; });

        info.numPieces = 1;
        // The info is rewritten with a single piece of size 20. Reading back one piece, not three,
        // shows the old two were replaced rather than kept alongside.
        off(() -> { db.downloadDao().updateInfoWithPieces(info, Arrays.asList(new DownloadPiece(info.id, 0, 20, 5))); return null; });
        DownloadInfoWithPieces read = off(() -> db.downloadDao().observeAllInfoAndPieces().blockingFirst()).get(0);
        assertEquals(1, read.info.numPieces);
        assertEquals(1, read.pieces.size());
        assertEquals(20, read.pieces.get(0).size);
    }

    @Test
    public void newDatabaseGetsReadOnlySystemAgentAndUserAgentsAreAddedAndDeleted() throws Exception {
        // Opening the writable database on the worker forces it to be created. The test then
        // expects databaseReady to become true and exactly one read-only agent to be present.
        off(() -> db.getOpenHelper().getWritableDatabase());
        assertTrue(await(db.databaseReady, -1));
        List<UserAgent> agents = await(db.settingsDao().observeAll(), 1);
        assertTrue(agents.get(0).readOnly);

        off(() -> { db.settingsDao().insertOne(new UserAgent("Test/1.0")); return null; });
        agents = await(db.settingsDao().observeAll(), 2);
        // The test does not rely on the order of observeAll. The added agent is whichever of the
        // two is not read-only.
        UserAgent added = agents.get(0).readOnly ? agents.get(1) : agents.get(0);
        assertEquals("Test/1.0", added.userAgent);

        off(() -> { db.settingsDao().delete(added); return null; });
        agents = await(db.settingsDao().observeAll(), 1);
        assertTrue(agents.get(0).readOnly);
    }
}
