/*
 * Keeps one process-wide controller, built on first use from the application context. It publishes
 * whether downloads may run and forwards pause, resume and delete requests. The network and
 * battery checks post their results to LiveData that screens observe, and refreshState runs both.
 * Pause and resume go as intents to DownloadService, while deletes run against the repository on
 * an RxJava io thread.
 */
package download;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import app.device.DeviceUtils;
import app.download2.DownloadRepository;
import app.storage.NetworkInspector;

import com.zalmerix.R;
import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;
import com.zalmerix.ui.downloadmanager.service.DownloadService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.UUID;

import model.DownloadInfo;
import policy.NetworkPolicy;

/**
 * What the download screens ask of the downloader: pause or resume everything, delete downloads,
 * and whether downloads may run now under the network and battery settings.
 */
public final class DownloadController {

    /**
     * The field is volatile so that the double-checked test in getInstance sees a fully built
     * instance from any thread.
     */
    static volatile DownloadController instance;

    public final Context context;
    public final DownloadRepository repository;
    /** Whether the current network is one the settings let downloads use. */
    public final MutableLiveData<Boolean> networkAllowed = new MutableLiveData<>();
    /** Whether the battery settings let downloads run now. */
    public final MutableLiveData<Boolean> batteryAllowed = new MutableLiveData<>();
    /** Counts the reschedules asked for since start. */
    public final MutableLiveData<Integer> rescheduled = new MutableLiveData<>(0);

    public DownloadController(Context context, DownloadRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    public static DownloadController getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadController.class) {
                if (instance == null) {
                    // The application context is kept instead of the caller's, so the long-lived
                    // instance holds no activity.
                    Context appContext = context.getApplicationContext();
                    instance = new DownloadController(appContext,
                            new DownloadRepository(appContext, AppDatabase.getInstance(appContext)));
                }
            }
        }
        return instance;
    }

    /**
     * Re-reads the network and battery conditions.
     */
    public void refreshState() {
        applyNetworkPolicy();
        applyBatteryPolicy();
    }

    public void applyNetworkPolicy() {
        // postValue lets this run off the main thread. Observers receive the value later on the
        // main thread, and quick successive posts may deliver only the last one.
        networkAllowed.postValue(DeviceUtils.isNetworkAllowed(new NetworkPolicy(context), new NetworkInspector(context)));
    }

    /**
     * With battery control on, downloads stop below the low-battery level; with charging-only on,
     * they run only while charging.
     */
    public void applyBatteryPolicy() {
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The result starts as allowed, and only a matching setting turns it off. Both checks run,
        // so either one alone blocks downloads.
        boolean allowed = true;
        try {
            // Because the test is <=, a battery percent exactly equal to the low level already
            // blocks downloads.
            if (prefs.getBoolean(context.getString(R.string.pref_key_battery_control), false)
                    && DeviceUtils.getBatteryPercent(context) <= DeviceUtils.getLowBatteryLevel()) {
                allowed = false;
            }
            if (prefs.getBoolean(context.getString(R.string.pref_key_download_only_when_charging), false)
                    && !isCharging()) {
                allowed = false;
            }
        } catch (RuntimeException e) {
            // No battery broadcast (no battery): nothing limits the downloads.
            Log.w("DownloadController", "No battery state: " + e);
        }
        batteryAllowed.postValue(allowed);
    }

    private boolean isCharging() {
        // A null receiver only reads the sticky battery broadcast and registers nothing.
        Intent status = context.registerReceiver(null, new android.content.IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            // No battery broadcast counts as charging, so the charging-only setting blocks nothing
            // in that case.
            return true;
        }
        int plugged = status.getIntExtra(android.os.BatteryManager.EXTRA_PLUGGED, 0);
        // EXTRA_PLUGGED is 0 on battery and a nonzero plug type otherwise. A missing extra also
        // reads as 0, meaning not plugged.
        return plugged != 0;
    }

    public void notifyRescheduled() {
        Integer count = rescheduled.getValue();
        // A null value counts as 0, so the first call posts 1. With 2 stored, the next call posts
        // 3.
        rescheduled.postValue(count == null ? 1 : count + 1);
    }

    public void pauseAll() {
        sendToService(DownloadService.ACTION_PAUSE_ALL);
    }

    /**
     * Resumes the paused downloads; with all, also those that stopped with an error.
     */
    public void resumeAll(boolean all) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_RESUME_ALL);
        // The flag travels as the "all" extra, so this method cannot use sendToService, which
        // sends only the action.
        intent.putExtra("all", all);
        context.startService(intent);
    }

    /**
     * Deletes the downloads with these ids (null ids are skipped), with their files when
     * withFile, on a background thread.
     */
    public void deleteDownloads(boolean withFile, String... ids) {
        // The ids array is read when the action runs on the io thread, not when this method is
        // called.
        Completable.fromAction(() -> {
            for (String id : ids) {
                if (id == null) {
                    continue;
                }
                // A string that is not a UUID makes fromString throw. That stops the loop, skips
                // the remaining ids and sends the error to the logger.
                DownloadInfo info = repository.getItem(UUID.fromString(id));
                if (info != null) {
                    repository.saveItem(info, withFile);
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> { },
                e -> Log.e("DownloadController", "Deleting downloads failed: " + Log.getStackTraceString(e)));
    }

    private void sendToService(String action) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(action);
        context.startService(intent);
    }
}
