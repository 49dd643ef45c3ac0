/*
 * Schedules a DownloadService start that reruns a stopped download, posted with a delay on a
 * Handler bound to the main thread.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zalmerix.ui.downloadmanager.service.DownloadService;

import model.DownloadInfo;

/**
 * A download that stopped with status 194 (waiting to retry) or 195 (waiting for the network) is
 * run again by DownloadService: after its retryAfter delay, or at once when it waits for the
 * network (the service then checks the network before it starts it).
 */
public final class DownloadFailureHandler {

    public static final int STATUS_WAITING_TO_RETRY = 194;

    private DownloadFailureHandler() {
    }

    public static void handle(Context context, DownloadInfo info) {
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, DownloadService.class);
        intent.setAction(DownloadService.ACTION_RUN_DOWNLOAD);
        intent.putExtra("download_id", info.id);
        // Only status 194 waits, for retryAfter milliseconds, with a negative value taken as 0;
        // for example, 30000 gives a 30-second wait. Any other status gives a delay of 0.
        long delay = info.statusCode == STATUS_WAITING_TO_RETRY ? Math.max(0, info.retryAfter) : 0;
        // Posting on the main looper means startService always runs on the main thread, even when
        // handle was called from another thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> appContext.startService(intent), delay);
    }
}
