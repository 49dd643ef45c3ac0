/*
 * Callback contract for download changes: onUpdate carries no data, so listeners reread the state,
 * while onResult reports per download id.
 */
package app.download;

import java.util.UUID;

/**
 * Told by DownloadManager when a download's stored state changed (onUpdate) and when a change of
 * its params has been applied or has failed (onResult).
 */
public interface DownloadListener {

    void onUpdate();

    /**
     * filePath is the download's file name, or null when its info could not be read; error is
     * null on success.
     */
    void onResult(UUID id, String filePath, Throwable error);
}
