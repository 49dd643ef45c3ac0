/*
 * Handles a failed info lookup for one download id, and both kinds log the error with the id. Kind
 * 0 ends a pending start: it drops the params kept for the id and sends listeners onResult with no
 * file path and the error. Other kinds only ask listeners to refresh with onUpdate.
 */
package app.download;

import download.DownloadManager;
import functions.Consumer;

import android.util.Log;

import java.util.UUID;

public final class InfoErrorConsumer implements Consumer {
    public final DownloadManager manager;
    public final UUID downloadId;
    public final int kind;

    public InfoErrorConsumer(DownloadManager manager, UUID downloadId, int kind) {
        this.manager = manager;
        this.downloadId = downloadId;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                Throwable error = (Throwable) value;
                Log.e("g", "Getting info " + this.downloadId + " error: " + Log.getStackTraceString(error));

                // Removing the params here matches DownloadResultConsumer, so a failed lookup
                // leaves no pending entry behind.
                manager.paramsById.remove(this.downloadId);
                for (DownloadListener listener : manager.listeners) {
                    if (listener != null) {
                        listener.onResult(downloadId, null, error);
                    }
                }
                break;
            }
            default: {
                Throwable error = (Throwable) value;
                Log.e("g", "Getting info " + this.downloadId + " error: " + Log.getStackTraceString(error));
                if (manager.hasListeners()) {
                    for (DownloadListener listener : manager.listeners) {
                        if (listener != null) {
                            listener.onUpdate();
                        }
                    }
                }
            }
        }
    }
}
