/*
 * Starts a download once its DownloadInfo has loaded and reports the outcome. accept runs
 * startDownload with the pending params and catches any failure. In every case it then drops the
 * params for this id, calls onResult on each listener and may remove the download.
 */
package app.download;

import download.DownloadManager;
import functions.Consumer;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import model.DownloadInfo;

public final class DownloadResultConsumer implements Consumer {
    public final DownloadManager manager;
    public final ChangeableParams params;
    public final UUID downloadId;
    public final boolean removeOnFinish;

    public DownloadResultConsumer(DownloadManager manager, ChangeableParams params, UUID downloadId, boolean removeOnFinish) {
        this.manager = manager;
        this.params = params;
        this.downloadId = downloadId;
        this.removeOnFinish = removeOnFinish;
    }

    @Override
    public final void accept(Object value) {
        DownloadInfo info = (DownloadInfo) value;
        Throwable[] error = new Throwable[1];
        ConcurrentLinkedQueue<DownloadListener> listeners = manager.listeners;
        HashMap<UUID, ChangeableParams> paramsById = manager.paramsById;
        boolean removed = false;
        try {
            // A null info becomes a NullPointerException, so listeners receive it as the error and
            // nothing is started.
            if (info == null) {
                throw new NullPointerException();
            }
            removed = manager.startDownload(info, params);
        } catch (Throwable th) {
            error[0] = th;
        } finally {
            // Always drop the pending params and report the outcome to listeners
            paramsById.remove(downloadId);
            String filePath = info != null ? info.fileName : null;
            for (DownloadListener listener : listeners) {
                if (listener != null) {
                    listener.onResult(downloadId, filePath, error[0]);
                }
            }
            // The download is removed when the caller asked for it or when startDownload returned
            // true. After a failure, removed stays false.
            if (removeOnFinish || removed) {
                manager.removeDownload(this.downloadId);
            }
        }
    }
}
