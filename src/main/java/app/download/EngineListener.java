/*
 * Listener interface for engine events; onFinished has an empty default, so implementers may
 * supply only onNotify.
 */
package app.download;

import model.DownloadInfo;

/**
 * Hears from the download engine: onNotify when a task stopped or paused without changes waiting,
 * onFinished with the stored info of a download whose task finished.
 */
public interface EngineListener {
    void onNotify();

    default void onFinished(DownloadInfo info) {
    }
}
