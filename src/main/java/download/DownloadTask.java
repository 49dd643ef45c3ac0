/*
 * Loads the stored record by id, marks it running, makes one GET with its referer and user agent,
 * and copies the body into openOutput's stream 16 KiB at a time. Progress goes to a single piece,
 * index 0, at most every half second and once more at the end; the final status and lastModify are
 * written back just before onEnd is called. cancel only sets a volatile flag that the copy loop
 * checks after each read, so it can come from any thread while run blocks on its own.
 */
package download;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import app.downloadstate.DownloadStateEvent;

import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import functions.Consumer;

import model.DownloadInfo;
import model.DownloadPiece;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one stored download: fetches its link into its folder (a file:// folder or a picked
 * document tree), keeping the status and the bytes written in the store as it goes (192 while it
 * runs, 200 when done, 198 when stopped, 400 and up on failure). When the run
 * ends it tells onEnd how.
 */
public class DownloadTask implements Runnable {
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_STOPPED = 198;
    public static final int STATUS_SUCCESS = 200;
    /**
     * Set for a non-success response or a missing body; STATUS_FILE_ERROR is set for any
     * IOException or RuntimeException, so a dropped connection lands there too.
     */
    public static final int STATUS_HTTP_ERROR = 494;
    public static final int STATUS_FILE_ERROR = 492;

    public final Context context;
    public final AppDatabase database;
    public final UUID id;
    public final Consumer<DownloadStateEvent> onEnd;
    public final OkHttpClient client;
    /**
     * Volatile so that a cancel from another thread is seen by the copy loop in run.
     */
    private volatile boolean cancelled;

    public DownloadTask(Context context, AppDatabase database, UUID id, OkHttpClient client, Consumer<DownloadStateEvent> onEnd) {
        // Only the application context is kept; run and openOutput use it for the files folder and
        // the content resolver.
        this.context = context.getApplicationContext();
        this.database = database;
        this.id = id;
        this.client = client;
        this.onEnd = onEnd;
    }

    /**
     * Stops the download; what is written so far stays.
     */
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        // The database calls and execute below are synchronous, so run blocks its thread for the
        // whole download.
        DownloadInfo info = database.downloadDao().getInfoById(id);
        // A record that is gone ends as STOPPED without anything being written to the store.
        if (info == null) {
            onEnd.accept(new DownloadStateEvent(id, DownloadStateEvent.State.STOPPED));
            return;
        }
        // The running status is stored before the request starts, and statusMsg from an earlier
        // failure is cleared.
        info.statusCode = STATUS_RUNNING;
        info.statusMsg = null;
        database.downloadDao().updateInfo(info);
        // The piece's size is taken from totalBytes before the response is seen, so it can still
        // be 0 or -1 when the size only becomes known below.
        DownloadPiece piece = new DownloadPiece(info.id, 0, info.totalBytes, 0);
        // Only a cancel changes this to STOPPED; an HTTP or file failure still ends as FINISHED,
        // with the failure held in statusCode and statusMsg.
        DownloadStateEvent.State end = DownloadStateEvent.State.FINISHED;
        Request.Builder request = new Request.Builder().url(info.url);
        if (!TextUtils.isEmpty(info.refer)) {
            request.header("Referer", info.refer);
        }
        if (!TextUtils.isEmpty(info.userAgent)) {
            request.header("User-Agent", info.userAgent);
        }
        // Try-with-resources closes the response, and with it the body, on every path.
        try (Response response = client.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                info.statusCode = STATUS_HTTP_ERROR;
                info.statusMsg = "HTTP " + response.code();
            } else {
                // An unknown size (0 or less) is taken from Content-Length; contentLength returns
                // -1 when the server does not send it.
                if (info.totalBytes <= 0) {
                    info.totalBytes = body.contentLength();
                }
                long written = 0;
                // The output is opened only after a successful response, so a failed request
                // leaves no file; writing always starts at byte 0 rather than resuming.
                try (InputStream in = body.byteStream(); OutputStream out = openOutput(info)) {
                    byte[] buffer = new byte[16 * 1024];
                    int read;
                    long lastStore = System.currentTimeMillis();
                    while ((read = in.read(buffer)) != -1) {
                        // Checked after a read, so the chunk just read is dropped when cancel
                        // arrives.
                        if (cancelled) {
                            break;
                        }
                        out.write(buffer, 0, read);
                        written += read;
                        // Limits store writes to about two a second: at 4 MB/s that is one write
                        // per roughly 2 MB instead of one per 16 KiB chunk.
                        if (System.currentTimeMillis() - lastStore > 500) {
                            piece.curBytes = written;
                            database.downloadDao().updatePiece(piece);
                            lastStore = System.currentTimeMillis();
                        }
                    }
                }
                // Runs after the streams are closed, whether the loop ended by cancel or by end of
                // stream.
                piece.curBytes = written;
                database.downloadDao().updatePiece(piece);
                // A cancel that arrives after the last read still marks the download as stopped.
                if (cancelled) {
                    info.statusCode = STATUS_STOPPED;
                    end = DownloadStateEvent.State.STOPPED;
                } else {
                    info.statusCode = STATUS_SUCCESS;
                }
            }
        } catch (IOException | RuntimeException e) {
            info.statusCode = STATUS_FILE_ERROR;
            info.statusMsg = e.getMessage();
        }
        // Written on every path that got past the lookup, so the record never stays at
        // STATUS_RUNNING once run returns.
        info.lastModify = System.currentTimeMillis();
        database.downloadDao().updateInfo(info);
        onEnd.accept(new DownloadStateEvent(id, end));
    }

    /**
     * The file in the download's folder: a plain file for a file:// folder (or the app's own
     * downloads folder when none was set), a new document in a picked document tree.
     */
    private OutputStream openOutput(DownloadInfo info) throws IOException {
        Uri dir = info.dirPath;
        if (dir == null || ContentResolver.SCHEME_FILE.equals(dir.getScheme())) {
            File folder = dir == null ? new File(context.getFilesDir(), "downloads") : new File(dir.getPath());
            if (!folder.exists() && !folder.mkdirs()) {
                throw new IOException("Cannot make " + folder);
            }
            // Opening without append empties a file of the same name that is already there.
            return new FileOutputStream(new File(folder, info.fileName));
        }
        DocumentFile tree = DocumentFile.fromTreeUri(context, dir);
        if (tree == null) {
            throw new IOException("Cannot open " + dir);
        }
        // A document already holding this name is reused; a new one is made only when none is
        // found.
        DocumentFile file = tree.findFile(info.fileName);
        if (file == null) {
            // An empty mimeType falls back to application/octet-stream.
            file = tree.createFile(TextUtils.isEmpty(info.mimeType) ? "application/octet-stream" : info.mimeType, info.fileName);
        }
        if (file == null) {
            throw new IOException("Cannot create " + info.fileName);
        }
        OutputStream out = context.getContentResolver().openOutputStream(file.getUri());
        if (out == null) {
            throw new IOException("Cannot write " + file.getUri());
        }
        return out;
    }
}
