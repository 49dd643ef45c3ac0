package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import logging.AppLogger;

import net.lingala.zip4j.exception.ZipException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a file (a subtitle archive, for one) into a local file in the background and tells its
 * callback on the main thread once it is complete.
 */
public final class FileDownloader {
    public final OkHttpClient client;

    public FileDownloader(OkHttpClient client) {
        this.client = client;
    }

    public interface FileDownloadCallback {
        void onFileDownloaded(File file) throws ZipException;
    }

    public void download(String url, File target, FileDownloadCallback callback) {
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    AppLogger.logger.error("Download of %s failed: HTTP %s", url, response.code());
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        callback.onFileDownloaded(target);
                    } catch (ZipException e) {
                        AppLogger.logger.error("Cannot open %s: %s", target, e.getMessage());
                    }
                });
            } catch (IOException e) {
                AppLogger.logger.error("Download of %s failed: %s", url, e.getMessage());
            }
        }, "FileDownloader").start();
    }
}
