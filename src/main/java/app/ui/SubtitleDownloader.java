/*
 * Fetches one URL on a background thread, streams the body into the file at path, and hands that
 * file to the listener on the main thread through onPostExecute. doInBackground returns null on a
 * non-2xx status or any I/O or runtime failure, and onPostExecute then reports nothing. A
 * ZipException thrown by the listener is caught and logged.
 */
package app.ui;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.lingala.zip4j.exception.ZipException;

/**
 * Downloads a subtitle archive (the first url given to execute) to the given path in the
 * background; once it is saved, the listener is told on the main thread with the file. A failed
 * download is logged and tells nobody.
 */
public final class SubtitleDownloader extends AsyncTask<String, Void, File> {

    /** Told once the archive is saved. */
    public interface Listener {
        void onFileDownloaded(File file) throws ZipException;
    }

    /** The same, under the name most callers implement. */
    public interface DownloadListener extends Listener {
        /**
         * Implementers write only this method, and the default onFileDownloaded forwards to it, so
         * either interface can be passed to the constructor.
         */
        void onDownloaded(File file) throws ZipException;

        @Override
        default void onFileDownloaded(File file) throws ZipException {
            onDownloaded(file);
        }
    }

    public final String path;
    public final Listener listener;

    public SubtitleDownloader(String path, Listener listener) {
        this.path = path;
        this.listener = listener;
    }

    @Override
    protected File doInBackground(String... urls) {
        File file = new File(path);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setInstanceFollowRedirects(true);
            // Dividing by 100 keeps only the status class, so 200 and 204 pass while 304 or 404
            // return null.
            if (connection.getResponseCode() / 100 != 2) {
                Log.e("SubtitleDownloader", "HTTP " + connection.getResponseCode() + " for " + urls[0]);
                return null;
            }
            // Parent directories are created first so FileOutputStream can open the path; if it
            // still cannot open it, the catch below handles that.
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1; try-with-resources closes both
                // streams before the file is returned.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException | RuntimeException e) {
            Log.e("SubtitleDownloader", "download failed: " + urls[0], e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // A null file means the failure was already logged.
        if (file == null || listener == null) {
            return;
        }
        try {
            listener.onFileDownloaded(file);
        } catch (ZipException e) {
            Log.e("SubtitleDownloader", "cannot unpack " + file, e);
        }
    }
}
