/*
 * Consumer for the checksum check that DownloadInfoConsumer starts. Kind 0 takes a Throwable from
 * the lookup. Any other kind takes the looked-up DownloadInfo and records whether its checksum
 * verified.
 */
package app.download;

import download.DownloadManager;
import functions.Consumer;

import android.util.Log;

import com.zalmerix.R;

import model.DownloadInfo;

public final class ChecksumCallback implements Consumer {
    public final DownloadManager manager;
    public final int kind;

    public ChecksumCallback(DownloadManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }


    // Marks the download as finished or as failed checksum verification, then stores it
    private void handleInfo(DownloadInfo info) {
        // Passing sets status 200 and clears the message. Failing sets 490 with the
        // error_verify_checksum string.
        boolean success = this.manager.verifyChecksum(info);
        if (success) {
            info.statusCode = 200;
            info.statusMsg = null;
        } else {
            info.statusCode = 490;
            info.statusMsg = this.manager.context.getString(R.string.error_verify_checksum);
        }

        this.manager.repository.updateItem(info, false, false);
    }

    private void handleError(Throwable t) {
        // Errors are only logged. Listeners get onUpdate so they can refresh, and null entries in
        // the listener queue are skipped.
        Log.e("g", Log.getStackTraceString(t));
        if (manager.hasListeners()) {
            for (DownloadListener l : manager.listeners) {
                if (l != null) {
                    l.onUpdate();
                }
            }
        }
    }


    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                Throwable error = (Throwable) value;
                handleError(error);
                break;
            }
            default: {
                DownloadInfo info = (DownloadInfo) value;
                handleInfo(info);
            }
        }
    }
}
