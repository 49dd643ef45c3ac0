/*
 * Runs download jobs as a foreground service. onStartCommand always posts the ongoing
 * notification, then turns each intent action into a change in the running map or a job on a
 * three-thread pool. runDownload claims an id in running, streams the url to the file on a worker,
 * and writes status, progress and the piece row through the repository and the DAO. The read loop
 * checks the id's flag after every read, so pause, pause-all, cancel and shutdown act only by
 * changing that flag. The wake lock and the foreground state are given up when the last job leaves
 * running.
 */
package com.zalmerix.ui.downloadmanager.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import app.download.ChangeableParams;
import app.download2.DownloadRepository;

import com.zalmerix.R;
import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;
import com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver;

import download.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.DownloadInfo;

/**
 * The foreground service that runs the downloads: each run fetches a download's url into its
 * folder and stores the outcome as the download's status (192 running, 193 paused, 195 waiting
 * for the network, 200 done, 490 cancelled, or the HTTP error code). Notification actions
 * (NotificationReceiver) and the download screens send it their commands as intent actions.
 */
public class DownloadService extends Service {

    public static final int STATIC_INIT = 0;

    /**
     * ACTION_SHUTDOWN through ACTION_CANCEL reuse NotificationReceiver's action strings, so the
     * same names match in the receiver and in this switch.
     */
    public static final String ACTION_CHANGE_PARAMS = "com.zalmerix.ui.downloadmanager.service.ACTION_CHANGE_PARAMS";
    public static final String ACTION_RUN_DOWNLOAD = "com.zalmerix.ui.downloadmanager.service.ACTION_RUN_DOWNLOAD";
    public static final String ACTION_SHUTDOWN = "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP";
    public static final String ACTION_PAUSE_ALL = "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_PAUSE_ALL";
    public static final String ACTION_RESUME_ALL = "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_RESUME_ALL";
    public static final String ACTION_PAUSE_RESUME = "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_PAUSE_RESUME";
    public static final String ACTION_CANCEL = "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_CANCEL";

    /**
     * FOREGROUND_ID is the same on every startForeground call, so each call replaces the one
     * ongoing notification.
     */
    public static final String CHANNEL_ID = "com.zalmerix.downloads";
    public static final int FOREGROUND_ID = 1;

    /**
     * These values share statusCode with raw HTTP error codes, so the resume-all check treats 400
     * or more, except cancelled, as a failure.
     */
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_PAUSED = 193;
    public static final int STATUS_WAITING_FOR_NETWORK = 195;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_CANCELLED = 490;

    public Settings settings;
    public DownloadManager manager;
    public DownloadRepository repository;
    public PowerManager.WakeLock wakeLock;
    /**
     * At most three jobs run at once. Further downloads, resume-all scans and cancel jobs wait in
     * the pool's queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    /** The downloads running now, with the flag that stops them (paused or cancelled). */
    public final Map<UUID, Integer> running = new ConcurrentHashMap<>();
    /** Each download's notification, with its pause, resume and cancel actions. */
    public tls.DownloadNotifier notifier;

    /**
     * The download preferences the service follows.
     */
    public static final class Settings {
        public final Context context;
        public final SharedPreferences prefs;

        public Settings(Context context) {
            this.context = context;
            this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }

        /**
         * Read on every runDownload call, so a changed preference takes effect from the next
         * download started.
         */
        public boolean cpuDoNotSleep() {
            return prefs.getBoolean(context.getString(R.string.pref_key_cpu_do_not_sleep), false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        settings = new Settings(getApplicationContext());
        manager = DownloadManager.getInstance(this);
        repository = new DownloadRepository(getApplicationContext(), AppDatabase.getInstance(this));
        notifier = new tls.DownloadNotifier(this, new policy.NetworkPolicy(getApplicationContext()), AppDatabase.getInstance(this));
        // The notifier runs for the service's lifetime and is stopped in onDestroy.
        notifier.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding; clients reach the service only through start intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForeground comes before the action is read, so even a null intent or an unknown
        // action puts the notification up, as Android requires soon after a foreground start.
        startForeground(FOREGROUND_ID, buildForegroundNotification());
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return START_NOT_STICKY;
        }
        switch (action) {
            case ACTION_CHANGE_PARAMS: {
                // A missing id drops the command, while params may be null and is passed on as it
                // is.
                UUID id = (UUID) intent.getSerializableExtra("download_id");
                ChangeableParams params = intent.getParcelableExtra("params");
                if (id != null) {
                    manager.changeParams(id, params, false);
                }
                break;
            }
            case ACTION_RUN_DOWNLOAD: {
                UUID id = (UUID) intent.getSerializableExtra("download_id");
                if (id != null) {
                    runDownload(id);
                }
                break;
            }
            case ACTION_PAUSE_ALL:
                // Only the flag changes here; each worker sees it after its next read, stores
                // paused and removes itself from running.
                for (UUID id : running.keySet()) {
                    running.put(id, STATUS_PAUSED);
                }
                break;
            case ACTION_RESUME_ALL:
                // The scan runs on the pool because blockingFirst waits for the query's first
                // emission, and that wait must stay off the main thread.
                executor.execute(() -> {
                    boolean all = intent.getBooleanExtra("all", false);
                    for (model.DownloadInfoWithPieces row : AppDatabase.getInstance(this).downloadDao().observeAllInfoAndPieces().blockingFirst()) {
                        int status = row.info.statusCode;
                        // For example, with all false only paused (193) and waiting (195)
                        // downloads restart; with all true a 404 restarts too, but not cancelled
                        // (490) or done (200).
                        if (status == STATUS_PAUSED || status == STATUS_WAITING_FOR_NETWORK
                                || (all && status >= 400 && status != STATUS_CANCELLED)) {
                            // runDownload skips ids already in running, so the scan never starts a
                            // second job for the same download.
                            runDownload(row.info.id);
                        }
                    }
                });
                break;
            case ACTION_PAUSE_RESUME: {
                UUID id = (UUID) intent.getSerializableExtra("id");
                if (id != null) {
                    // A running download is paused through its flag; any other download is started
                    // again, whatever its stored status.
                    if (running.containsKey(id)) {
                        running.put(id, STATUS_PAUSED);
                    } else {
                        runDownload(id);
                    }
                }
                break;
            }
            case ACTION_CANCEL: {
                UUID id = (UUID) intent.getSerializableExtra("id");
                if (id != null) {
                    // A running download stops at its next read; one that doesn't run is cancelled here.
                    if (running.computeIfPresent(id, (key, flag) -> STATUS_CANCELLED) == null) {
                        executor.execute(() -> cancelStopped(id));
                    }
                    manager.removeDownload(id);
                }
                break;
            }
            case ACTION_SHUTDOWN:
                // Shutdown pauses running jobs by flag but does not wait for them; stopSelf ends
                // the service, and onDestroy then calls shutdownNow on the pool.
                for (UUID id : running.keySet()) {
                    running.put(id, STATUS_PAUSED);
                }
                stopForeground(true);
                stopSelf();
                break;
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    /**
     * Keeps the CPU awake while downloads run when the user asked for it; releases it otherwise.
     */
    public void applyCpuDoNotSleep(boolean enable) {
        if (enable) {
            // The lock is created once and is not reference counted, so a single release frees it
            // however many times acquire ran.
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "zalmerix:downloads");
                wakeLock.setReferenceCounted(false);
            }
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } else if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Fetches the download's url on a worker thread into its folder, appending to what is there
     * when the server supports ranges, and stores the outcome.
     */
    public void runDownload(UUID id) {
        // putIfAbsent claims the id atomically, so a second call for a running download returns
        // without queueing a job.
        if (running.putIfAbsent(id, STATUS_RUNNING) != null) {
            return;
        }
        // Wake lock changes share the service's monitor with the worker's end-of-run check, so a
        // start and the last finish don't interleave their checks.
        synchronized (this) {
            applyCpuDoNotSleep(settings.cpuDoNotSleep());
        }
        executor.execute(() -> {
            DownloadInfo info = repository.getItem(id);
            // An unknown download leaves running again, and the lock is dropped when nothing else
            // runs.
            if (info == null) {
                running.remove(id);
                synchronized (this) {
                    if (running.isEmpty()) {
                        applyCpuDoNotSleep(false);
                    }
                }
                return;
            }
            info.statusCode = STATUS_RUNNING;
            info.statusMsg = null;
            // Running is stored before the connection opens, so the row reads running while the
            // request is made.
            repository.updateItem(info, true, false);
            int status;
            String message = null;
            HttpURLConnection connection = null;
            try {
                File dir = new File(info.dirPath.getPath());
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, info.fileName);
                // Bytes already on disk become the resume point; a missing file starts at 0 and
                // sends no Range header.
                long have = file.exists() ? file.length() : 0;
                connection = (HttpURLConnection) new URL(info.url).openConnection();
                if (info.userAgent != null) {
                    connection.setRequestProperty("User-Agent", info.userAgent);
                }
                if (info.refer != null) {
                    connection.setRequestProperty("Referer", info.refer);
                }
                if (have > 0) {
                    connection.setRequestProperty("Range", "bytes=" + have + "-");
                }
                int code = connection.getResponseCode();
                // Any code other than 200 or 206 is stored as the status with its reason phrase,
                // and the file is left as it was.
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    status = code;
                    message = connection.getResponseMessage();
                } else {
                    // A 206 means the server honoured the Range, so bytes are appended; a 200
                    // sends the whole body, and the file is rewritten from its start.
                    boolean append = code == HttpURLConnection.HTTP_PARTIAL;
                    info.partialSupport = append;
                    long length = connection.getContentLengthLong();
                    // For example, 1,000 bytes on disk and a 206 of length 4,000 give totalBytes
                    // 5,000; an unknown length of -1 stores -1.
                    info.totalBytes = length < 0 ? -1 : (append ? have : 0) + length;
                    info.mimeType = connection.getContentType();
                    // Success is assumed before the loop, and a flag seen inside the loop replaces
                    // it.
                    status = STATUS_SUCCESS;
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[16 * 1024];
                        int read;
                        long written = append ? have : 0;
                        long stored = System.currentTimeMillis();
                        while ((read = in.read(buffer)) != -1) {
                            // The flag is read after each block, so a pause or cancel takes hold
                            // within one 16 KiB read, and the block just read is not written.
                            Integer flag = running.get(id);
                            if (flag != null && flag != STATUS_RUNNING) {
                                status = flag;
                                break;
                            }
                            out.write(buffer, 0, read);
                            written += read;
                            // Progress reaches the database at most about every half second, not
                            // once per block.
                            if (System.currentTimeMillis() - stored > 500) {
                                storeProgress(info, written);
                                stored = System.currentTimeMillis();
                            }
                        }
                    }
                    // Only a cancelled run deletes its file; a paused one keeps its bytes for a
                    // later Range resume.
                    if (status == STATUS_CANCELLED) {
                        file.delete();
                    }
                }
            } catch (java.io.IOException e) {
                // Any I/O failure, from connecting to writing, is stored as waiting for the
                // network, with the exception's message.
                status = STATUS_WAITING_FOR_NETWORK;
                message = e.getMessage();
                Log.w("DownloadService", "Download " + id + " stopped: " + e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // The id leaves running in finally, so a later run or pause-resume can start it
                // again even after an exception.
                running.remove(id);
            }
            info.statusCode = status;
            info.statusMsg = message;
            info.lastModify = System.currentTimeMillis();
            File file = new File(info.dirPath.getPath(), info.fileName);
            // Final progress is measured from the file itself, so it reads 0 after a cancel has
            // deleted the file.
            storeProgress(info, file.exists() ? file.length() : 0);
            repository.updateItem(info, true, false);
            // A run the user paused or cancelled is not checked or retried.
            if (status != STATUS_PAUSED && status != STATUS_CANCELLED) {
                manager.onDownloadChanged(id);
            }
            // After the last job, the notification stays but is detached from the foreground
            // state, and the wake lock is released.
            synchronized (this) {
                if (running.isEmpty()) {
                    stopForeground(false);
                    applyCpuDoNotSleep(false);
                }
            }
        });
    }

    /** Stores how many bytes of the download's one piece are in its file. */
    private void storeProgress(DownloadInfo info, long bytes) {
        AppDatabase.getInstance(this).downloadDao().updatePiece(new model.DownloadPiece(info.id, 0, info.totalBytes, bytes));
    }

    /** Cancels a download that doesn't run: its status becomes cancelled and its file goes. */
    private void cancelStopped(UUID id) {
        DownloadInfo info = repository.getItem(id);
        // A finished download is left as it is; any other loses its file, and gets cancelled
        // status and zero progress.
        if (info != null && info.statusCode != STATUS_SUCCESS) {
            new File(info.dirPath.getPath(), info.fileName).delete();
            info.statusCode = STATUS_CANCELLED;
            storeProgress(info, 0);
            repository.updateItem(info, true, false);
        }
    }

    public android.app.Notification buildForegroundNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on; the channel is created once and found by its id
        // afterwards.
        if (Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.downloads_channel), NotificationManager.IMPORTANCE_LOW));
        }
        Intent pauseAll = new Intent(this, NotificationReceiver.class).setAction(ACTION_PAUSE_ALL);
        Intent shutdown = new Intent(this, NotificationReceiver.class).setAction(ACTION_SHUTDOWN);
        // FLAG_IMMUTABLE is added from API 23 on; FLAG_UPDATE_CURRENT refreshes an existing
        // PendingIntent with the same request code, and codes 1 and 2 keep the two actions apart.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_smal_size)
                .setContentTitle(getString(R.string.downloads_running))
                .setOngoing(true)
                .addAction(0, getString(R.string.downloads_pause_all), PendingIntent.getBroadcast(this, 1, pauseAll, flags))
                .addAction(0, getString(R.string.downloads_shutdown), PendingIntent.getBroadcast(this, 2, shutdown, flags))
                .build();
    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts running workers and drops queued jobs, which then never start.
        notifier.stop();
        applyCpuDoNotSleep(false);
        executor.shutdownNow();
        super.onDestroy();
    }
}
