/*
 * Schedules download tasks against a concurrency limit read from preferences. enqueue either
 * starts a DownloadTask on a cached thread pool and records it in activeTasks, or appends the id
 * to the queue. Each task reports its end through the taskEnds subject, which the dispatcher set
 * up in the constructor observes on the main thread. applyParams writes changed params into the
 * stored DownloadInfo on a worker thread and can send the download back through enqueue. The queue
 * and pendingParams are not thread-safe collections, unlike activeTasks and listeners.
 */
package app.download;

import android.content.Context;

import app.downloadstate.DownloadStateEvent;

import com.zalmerix.R;
import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

import download.DownloadTask;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import model.DownloadInfo;

import okhttp3.OkHttpClient;

import policy.NetworkPolicy;

/**
 * Runs the downloads: at most the max-active setting (3 by default) at once, the others wait in
 * the queue. When a task ends (app.compat.CallbackDispatcher kind 13 handles its event) its slot
 * goes to the next queued download; a finished one is read back for the listeners, a stopped or
 * paused one gets the params changed meanwhile.
 */
public final class DownloadEngine {

    /** The running engine, as instances.SdkCallbackAdapter reads it. */
    public static volatile DownloadEngine INSTANCE;

    public final Context context;
    public final NetworkPolicy settings;
    public final AppDatabase database;
    /** The stored downloads, read in the background. */
    public final Repository repository;
    /** The running tasks, by download id. */
    public final Map<UUID, DownloadTask> activeTasks = new ConcurrentHashMap<>();
    public final Queue queue = new Queue();
    /** Params changed while their download ran; applied when it stops or pauses. */
    public final Map<UUID, ChangeableParams> pendingParams = new HashMap<>();
    public final List<EngineListener> listeners = new CopyOnWriteArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final PublishSubject<DownloadStateEvent> taskEnds = PublishSubject.create();
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final OkHttpClient client = new OkHttpClient();

    public DownloadEngine(Context context, NetworkPolicy settings, AppDatabase database) {
        // Only the application context is kept, so the engine holds no reference to a
        // shorter-lived context that was passed in.
        this.context = context.getApplicationContext();
        this.settings = settings;
        this.database = database;
        this.repository = new Repository(database);
        // This subscription lasts for the engine's lifetime; disposing of disposables stops the
        // handling of task ends.
        disposables.add(taskEnds.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.compat.CallbackDispatcher(this, 13)));
    }

    public int maxActiveDownloads() {
        // The preference is read on every call, so a changed setting applies from the next
        // enqueue; when the key is unset the limit is 3.
        return settings.pref.getInt(settings.context.getString(R.string.pref_key_max_active_downloads), 3);
    }

    /**
     * Runs the download now when a slot is free, else queues it.
     */
    public void enqueue(UUID id) {
        // An id that is already running is ignored. The id must not be null, because
        // ConcurrentHashMap.containsKey throws on null.
        if (activeTasks.containsKey(id)) {
            return;
        }
        // Example with a limit of 3: if two downloads are running, the third starts now; if three
        // are running, the fourth waits at the tail of the queue.
        if (activeTasks.size() < maxActiveDownloads()) {
            runDownload(id);
        } else {
            queue.pending.add(id);
        }
    }

    public void runDownload(UUID id) {
        DownloadTask task = new DownloadTask(context, database, id, client, taskEnds::onNext);
        // The task is stored before execute, so an enqueue of the same id made right after this
        // sees it as running.
        activeTasks.put(id, task);
        executor.execute(task);
    }

    /**
     * Writes params into the stored download (in the background) and, with restart, runs it again.
     */
    public void applyParams(UUID id, ChangeableParams params, boolean restart) {
        // Any waiting entry for this id is dropped, because these params are being applied now.
        pendingParams.remove(id);
        executor.execute(() -> {
            DownloadInfo info = database.downloadDao().getInfoById(id);
            // If the download is gone, nothing is written and no restart happens.
            if (info == null) {
                return;
            }
            // Only non-null fields overwrite the stored values; a null field means that value
            // stays unchanged.
            if (params.url != null) {
                info.url = params.url;
            }
            if (params.fileName != null) {
                info.fileName = params.fileName;
            }
            if (params.description != null) {
                info.description = params.description;
            }
            if (params.dirPath != null) {
                info.dirPath = params.dirPath;
            }
            if (params.unmeteredConnectionsOnly != null) {
                info.unmeteredConnectionsOnly = params.unmeteredConnectionsOnly;
            }
            if (params.retry != null) {
                info.retry = params.retry;
            }
            if (params.checksum != null) {
                info.checksum = params.checksum;
            }
            database.downloadDao().updateInfo(info);
            if (restart) {
                // enqueue is posted back to the main thread, the thread on which task ends are
                // handled, instead of running on the worker.
                AndroidSchedulers.mainThread().scheduleDirect(() -> enqueue(id));
            }
        });
    }

    public boolean shouldNotifyListeners() {
        return !listeners.isEmpty();
    }

    /**
     * Reads the stored downloads for the engine.
     */
    public static final class Repository {
        public final AppDatabase database;

        public Repository(AppDatabase database) {
            this.database = database;
        }

        /**
         * The stored download of id once read (nothing when it is gone).
         */
        public io.reactivex.rxjava3.core.Observable<DownloadInfo> getInfoById(UUID id) {
            // fromCallable turns a null row into an empty Maybe, so the Observable completes
            // without an item. The query runs on the subscribing thread.
            return io.reactivex.rxjava3.core.Maybe.fromCallable(() -> database.downloadDao().getInfoById(id)).toObservable();
        }
    }

    /**
     * The downloads waiting for a slot, oldest first.
     */
    public static final class Queue {
        /**
         * This deque is not thread-safe, and ArrayDeque rejects null elements.
         */
        public final Deque<UUID> pending = new ArrayDeque<>();
    }
}
