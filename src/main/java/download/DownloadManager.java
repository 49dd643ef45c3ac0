/*
 * Keeps the download engine's in-memory state in one process-wide instance. onDownloadChanged and
 * changeParams load the DownloadInfo from the repository on an io thread and hand it to consumer
 * classes that are given this manager. Every subscription is added to one CompositeDisposable, so
 * a single dispose call ends all pending loads.
 */
package download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.download.ChangeableParams;
import app.download.DownloadInfoConsumer;
import app.download.DownloadListener;
import app.download.DownloadResultConsumer;
import app.download.InfoErrorConsumer;
import app.download2.DownloadRepository;
import policy.NetworkPolicy;
import app.storage.FileSystem;
import app.storage.FileSystemProvider;

import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import model.DownloadInfo;

/**
 * The download engine's bookkeeping: who listens, which param changes are pending, the running
 * tasks and the paused ones. It applies changed params to a stored download, verifies a finished
 * file against its checksum and tells the listeners of every change it sees.
 */
public final class DownloadManager {

    static volatile DownloadManager instance;

    public final Context context;
    public final DownloadRepository repository;
    public final NetworkPolicy networkPolicy;
    public final FileSystem fileSystem;
    /**
     * A concurrent queue lets listeners be added or removed while another thread iterates over
     * them.
     */
    public final ConcurrentLinkedQueue<DownloadListener> listeners = new ConcurrentLinkedQueue<>();
    /**
     * A plain HashMap, written by changeParams on the caller's thread. The latest params for an id
     * replace any earlier ones.
     */
    public final HashMap<UUID, ChangeableParams> paramsById = new HashMap<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Where finished downloads' records are kept (DownloadStorage). */
    public final File baseDir;
    public final ConcurrentHashMap<UUID, DownloadTask> tasks = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<UUID, Boolean> paused = new ConcurrentHashMap<>();

    public DownloadManager(Context context, DownloadRepository repository, NetworkPolicy networkPolicy) {
        this.context = context;
        this.repository = repository;
        this.networkPolicy = networkPolicy;
        this.fileSystem = FileSystemProvider.getFileSystem(context);
        // A downloads folder inside the app's private files directory; nothing here creates it.
        this.baseDir = new File(context.getFilesDir(), "downloads");
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    Context appContext = context.getApplicationContext();
                    instance = new DownloadManager(appContext,
                            new DownloadRepository(appContext, AppDatabase.getInstance(appContext)),
                            new NetworkPolicy(appContext));
                }
            }
        }
        return instance;
    }

    public boolean hasListeners() {
        return !listeners.isEmpty();
    }

    /**
     * Reads the stored download and reacts to its status (DownloadInfoConsumer): a failed one is
     * handed to the failure handler, a finished one may be moved and is checked.
     */
    public void onDownloadChanged(UUID id) {
        // The consumer built with 1 receives the loaded item and the one built with 0 receives an
        // error. An id with no stored row completes empty and reaches neither.
        disposables.add(Maybe.fromCallable(() -> repository.getItem(id))
                .subscribeOn(Schedulers.io())
                .subscribe(new DownloadInfoConsumer(this, id, 1), new DownloadInfoConsumer(this, id, 0)));
    }

    /**
     * Applies params to the stored download id in the background; the listeners get the result.
     * With removeOnFinish the running task is dropped afterwards.
     */
    public void changeParams(UUID id, ChangeableParams params, boolean removeOnFinish) {
        // The params are recorded before the load starts, so they are kept even if the load fails.
        paramsById.put(id, params);
        // Unlike onDownloadChanged, an empty result is not ignored here. The same consumer is
        // called with null, so it must handle a missing download.
        disposables.add(Maybe.fromCallable(() -> repository.getItem(id))
                .subscribeOn(Schedulers.io())
                .subscribe(new DownloadResultConsumer(this, params, id, removeOnFinish),
                        new InfoErrorConsumer(this, id, 0),
                        () -> new DownloadResultConsumer(this, params, id, removeOnFinish).accept(null)));
    }

    /**
     * Writes the changed params into info and stores it. Returns true when the url or the folder
     * changed: the running task then no longer matches the download and is dropped.
     */
    public boolean startDownload(DownloadInfo info, ChangeableParams params) {
        // Only a changed url or dirPath sets restart. File name, description, network rule, retry
        // and checksum update the record but leave restart false.
        boolean restart = false;
        if (params != null) {
            // A null param leaves its field as it is, and an equal url is no change. For example,
            // the same link sent again returns false.
            if (params.url != null && !params.url.equals(info.url)) {
                info.url = params.url;
                restart = true;
            }
            if (params.fileName != null) {
                info.fileName = params.fileName;
            }
            if (params.description != null) {
                info.description = params.description;
            }
            if (params.dirPath != null && !params.dirPath.equals(info.dirPath)) {
                info.dirPath = params.dirPath;
                restart = true;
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
        }
        // The record is stored even when params is null or nothing changed, so every call writes
        // it once.
        repository.updateItem(info, false, false);
        return restart;
    }

    /**
     * Stops the running task of id, if any, and forgets that it was paused.
     */
    public void removeDownload(UUID id) {
        // remove returns the task only to the first caller, so a repeated call for the same id
        // does not cancel it twice.
        DownloadTask task = tasks.remove(id);
        if (task != null) {
            task.cancel();
        }
        paused.remove(id);
    }

    /**
     * Hashes the downloaded file (MD5 for a 32-digit checksum, SHA-256 for a 64-digit one) and
     * compares it with the stored checksum, ignoring case. No checksum, no file or an unknown
     * length count as a mismatch.
     */
    public boolean verifyChecksum(DownloadInfo info) {
        String checksum = info.checksum;
        if (TextUtils.isEmpty(checksum)) {
            return false;
        }
        String algorithm;
        // The length picks the hash: MD5 gives 16 bytes, or 32 hex digits, and SHA-256 gives 32
        // bytes, or 64. A 40-digit value returns false. Length is measured before trimming, so
        // surrounding spaces change it.
        if (checksum.length() == 32) {
            algorithm = "MD5";
        } else if (checksum.length() == 64) {
            algorithm = "SHA-256";
        } else {
            return false;
        }
        try {
            Uri fileUri = fileSystem.getFileUri(info.dirPath, info.fileName);
            if (fileUri == null) {
                return false;
            }
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            // The file is read in 8192-byte chunks, so a large file is hashed without loading it
            // whole. The stream closes even if reading fails.
            try (InputStream in = fileSystem.openInput(fileUri)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, read);
                }
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two lowercase digits. A negative byte is printed unsigned, so
                // -1 gives ff and 10 gives 0a.
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString().equalsIgnoreCase(checksum.trim());
        } catch (Exception e) {
            Log.e("DownloadManager", "Checksum of " + info.id + " failed: " + Log.getStackTraceString(e));
            return false;
        }
    }
}
