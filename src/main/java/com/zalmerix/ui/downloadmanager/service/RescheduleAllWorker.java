/*
 * Queries every stored download once and, for each with status 194 or
 * DownloadService.STATUS_WAITING_FOR_NETWORK, sends DownloadService an ACTION_RUN_DOWNLOAD intent
 * with the row's id under "download_id". The worker reports success whether or not any intent was
 * sent.
 */
package com.zalmerix.ui.downloadmanager.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

import java.util.List;

import model.DownloadInfoWithPieces;

/**
 * Runs again, after a change of the network or battery settings, every download that stopped to
 * wait (waiting to retry, or for the network); DownloadService checks the conditions as it runs
 * them.
 */
public class RescheduleAllWorker extends Worker {

    public RescheduleAllWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // blockingFirst takes only the first emission of the observed query, so the worker reads
        // one snapshot and stops listening. It blocks this worker thread until the database
        // answers.
        List<DownloadInfoWithPieces> rows = AppDatabase.getInstance(context).downloadDao().observeAllInfoAndPieces().blockingFirst();
        for (DownloadInfoWithPieces row : rows) {
            int status = row.info.statusCode;
            if (status == 194 || status == DownloadService.STATUS_WAITING_FOR_NETWORK) {
                Intent intent = new Intent(context, DownloadService.class);
                intent.setAction(DownloadService.ACTION_RUN_DOWNLOAD);
                intent.putExtra("download_id", row.info.id);
                // From Android O on, a service started from the background must use
                // startForegroundService, which obliges it to go foreground soon after. Older
                // versions use a plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
            }
        }
        return Result.success();
    }
}
