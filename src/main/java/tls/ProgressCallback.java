/*
 * Action for a background thread that, inside one database transaction, re-reads the download row
 * by id and writes back only the visibility carried by the given DownloadInfo. Every other stored
 * column keeps the row's current value, and a row deleted meanwhile stays absent with nothing
 * written.
 */
package tls;

import functions.Action;

import model.DownloadInfo;

/**
 * Stores a finished download's changed visibility, so its finish notification is shown once: the
 * notifier runs it in the background the first time it sees the download finished. Only the
 * visibility goes into the stored row, so a status stored since (a checksum error) stays.
 */
public final class ProgressCallback implements Action {
    public final DownloadNotifier notifier;
    public final DownloadInfo info;

    public ProgressCallback(DownloadNotifier notifier, DownloadInfo info) {
        this.notifier = notifier;
        this.info = info;
    }

    @Override
    public void run() {
        notifier.database.runInTransaction(() -> {
            DownloadInfo stored = notifier.database.downloadDao().getInfoById(info.id);
            if (stored != null) {
                stored.visibility = info.visibility;
                notifier.database.downloadDao().updateInfo(stored);
            }
        });
    }
}
