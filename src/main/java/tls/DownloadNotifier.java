/*
 * Turns the stored download list into system notifications. start subscribes to the database's
 * stream of downloads with their pieces and delivers each list on the main thread to the
 * subscriber the class constructs with this notifier. Each download owns one notification,
 * identified by its tag with id 0, and the notifications map remembers that tag so a change of
 * type cancels the old one. stop ends the subscription, after which start can run again.
 */
package tls;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.ArrayMap;

import androidx.core.app.NotificationCompat;

import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;
import com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver;
import com.zalmerix.ui.downloadmanager.service.DownloadService;

import java.util.UUID;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.DownloadInfo;
import model.DownloadInfoWithPieces;

import policy.NetworkPolicy;

/**
 * The downloads' notifications: while started it follows every stored download with its pieces
 * (com.applovin.exoplayer2.i.n_2 kind 13 handles each list) and keeps one notification per
 * download, tagged "type:id" with type 1 for a running download, 2 for a waiting one and 3 for a
 * finished one. Each type can be turned off in the settings. DownloadService starts it.
 */
public final class DownloadNotifier {
    /**
     * Used both for the channel made in the constructor and for every builder; on API 26 and later
     * they must match for notifications to appear.
     */
    public static final String CHANNEL_ID = "downloads";

    public final Context context;
    public final NetworkPolicy settings;
    public final AppDatabase database;
    public final NotificationManager notificationManager;
    /** The notification shown for each download, by download id. */
    public final ArrayMap<UUID, NotificationState> notifications = new ArrayMap<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public DownloadNotifier(Context context, NetworkPolicy settings, AppDatabase database) {
        this.context = context.getApplicationContext();
        this.settings = settings;
        this.database = database;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one that already exists leaves it in place, so
        // several constructions keep one channel.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Follows the stored downloads until stop().
     */
    public void start() {
        // The stream is read on the io scheduler and handed over on the main thread; the
        // subscription sits in disposables so stop can end it.
        disposables.add(database.downloadDao().observeAllInfoAndPieces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.applovin.exoplayer2.i.n_2(this, 13)));
    }

    public void stop() {
        // clear disposes the subscription but, unlike dispose, leaves the container usable, so
        // start works again after stop.
        disposables.clear();
    }

    /**
     * "type:id" for a download that gets a notification: 1 while it runs or fetches its details
     * (192, 197), 2 while it waits (190, 193 to 196), 3 once it has ended (200 and the errors);
     * null for any other status.
     */
    public static String makeNotifyTag(DownloadInfo info) {
        int status = info.statusCode;
        int type;
        // Example: status 192 gives "1:" plus the id, 195 gives "2:", 200 or 404 gives "3:", and
        // 191, 198 or any status under 190 gives null.
        if (status == 192 || status == 197) {
            type = 1;
        } else if (status == 190 || (status >= 193 && status <= 196)) {
            type = 2;
        } else if (status >= 200) {
            type = 3;
        } else {
            return null;
        }
        return type + ":" + info.id;
    }

    /**
     * Shows (or updates) the download's notification of this type and remembers when.
     */
    public void showNotification(DownloadInfoWithPieces item, NotificationState previous, String tag, int type) {
        DownloadInfo info = item.info;
        String title = info.mediaName != null ? info.mediaName : info.fileName;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setOnlyAlertOnce(true)
                .setWhen(info.dateAdded);
        if (type == 1) {
            // Progress is the sum of every piece's current bytes over totalBytes: pieces at 250
            // and 250 of 1000 bytes give 50. A null piece list counts as nothing downloaded.
            long downloaded = 0;
            if (item.pieces != null) {
                for (model.DownloadPiece piece : item.pieces) {
                    downloaded += piece.curBytes;
                }
            }
            // An unknown or zero size would divide by zero, so it shows 0% with an indeterminate
            // bar instead.
            int percent = info.totalBytes > 0 ? (int) (downloaded * 100 / info.totalBytes) : 0;
            builder.setSmallIcon(android.R.drawable.stat_sys_download)
                    .setOngoing(true)
                    .setProgress(100, percent, info.totalBytes <= 0)
                    .setContentText(percent + "%");
        } else if (type == 2) {
            builder.setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentText(info.statusMsg);
        } else {
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setAutoCancel(true)
                    .setContentText(info.statusCode == 200 ? "Download finished" : info.statusMsg);
        }
        if (type != 3) {
            // A running download can be paused, a waiting one resumed (NotificationReceiver hands
            // both to DownloadService); either can be cancelled.
            builder.addAction(0, context.getString(type == 1 ? R.string.download_pause : R.string.download_resume),
                    receiverIntent(DownloadService.ACTION_PAUSE_RESUME, info.id, 1));
            builder.addAction(0, context.getString(R.string.download_cancel), receiverIntent(DownloadService.ACTION_CANCEL, info.id, 2));
        }
        // Opening the notification opens the app.
        builder.setContentIntent(PendingIntent.getActivity(context, info.id.hashCode(),
                new Intent(context, BaseActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Tags compare as strings: "1:id" and "3:id" differ, so moving from running to finished
        // cancels the running notification before the finished one is posted.
        if (previous != null && !tag.equals(previous.tag)) {
            // The download changed type: its old notification goes first.
            notificationManager.cancel(previous.tag, 0);
        }
        // The tag carries identity and the id is always 0, so posting the same tag again replaces
        // the notification in place.
        notificationManager.notify(tag, 0, builder.build());
        // One entry per download id, overwritten on each post with the current tag and
        // SystemClock.elapsedRealtime(), a clock that wall-clock changes do not move.
        notifications.put(info.id, new NotificationState(tag, SystemClock.elapsedRealtime()));
    }

    private PendingIntent receiverIntent(String action, UUID id, int kind) {
        Intent intent = new Intent(context, NotificationReceiver.class).setAction(action).putExtra("id", id);
        // Request codes mix the download id's hash with the button kind (1 pause or resume, 2
        // cancel), so each download's buttons get their own PendingIntent and FLAG_UPDATE_CURRENT
        // refreshes only the matching one.
        return PendingIntent.getBroadcast(context, 31 * id.hashCode() + kind, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * A notification on show: its tag and when it was last drawn (elapsed realtime).
     */
    public static final class NotificationState {
        public final String tag;
        public final long lastUpdateTime;

        public NotificationState(String tag, long lastUpdateTime) {
            this.tag = tag;
            this.lastUpdateTime = lastUpdateTime;
        }
    }
}
