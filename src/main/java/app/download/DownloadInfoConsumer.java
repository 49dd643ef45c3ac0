/*
 * Handles the result of looking up one download's stored info. Kind 0 receives the lookup error,
 * logs it with the download id and tells listeners to refresh. Any other kind receives the
 * DownloadInfo and reacts to its status. A finished download may be sent to DownloadService to be
 * moved, and a download with a checksum starts a second lookup that ChecksumCallback verifies and
 * stores.
 */
package app.download;

import download.DownloadManager;
import functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zalmerix.R;
import com.zalmerix.ui.downloadmanager.service.DownloadService;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.DownloadInfo;
import instances.SdkCallbackAdapter;

import java.util.UUID;

public final class DownloadInfoConsumer implements Consumer {
    public final DownloadManager manager;
    public final UUID downloadId;
    public final int kind;

    public DownloadInfoConsumer(DownloadManager manager, UUID downloadId, int kind) {
        this.manager = manager;
        this.downloadId = downloadId;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // kind is set once in the constructor, so each instance serves only the error side or only
        // the success side of a subscription.
        switch (kind) {
            case 0: {
                Throwable error = (Throwable) value;
                Log.e("g", "Getting info " + this.downloadId + " error: " + Log.getStackTraceString(error));
                if (manager.hasListeners()) {
                    for (DownloadListener listener : manager.listeners) {
                        if (listener != null) {
                            listener.onUpdate();
                        }
                    }
                }
                break;
            }
            default: {
                DownloadInfo info = (DownloadInfo) value;
                // A null info skips the status handling and the checksum check, but listeners are
                // still notified below.
                if (info != null) {
                    int status = info.statusCode;
                    Context context = manager.context;
                    switch (status) {
                        // Statuses 194 and 195 are passed to the failure handler
                        case 194:
                        case 195: {
                            DownloadFailureHandler.handle(context, info);
                            break;
                        }
                        case 200: {
                            // Status 200 with the move-after-download preference on asks
                            // DownloadService, through ACTION_CHANGE_PARAMS, to change the
                            // download's directory to the move path.
                            String key = manager.networkPolicy.context.getString(R.string.pref_key_move_after_download);
                            if (manager.networkPolicy.prefs.getBoolean(key, false)) {
                                Uri dirUri = Uri.parse(manager.networkPolicy.getMoveDirPath());
                                if (dirUri != null) {
                                    // Only dirPath is set, so every other ChangeableParams field
                                    // stays null. For the Booleans, null is written as the -1
                                    // unset byte.
                                    ChangeableParams params = new ChangeableParams();
                                    params.dirPath = dirUri;
                                    UUID downloadId = info.id;
                                    Intent intent = new Intent(context, DownloadService.class);
                                    intent.setAction("com.zalmerix.ui.downloadmanager.service.ACTION_CHANGE_PARAMS");
                                    intent.putExtra("download_id", downloadId);
                                    intent.putExtra("params", params);
                                    context.startService(intent);
                                }
                            }
                            break;
                        }
                    }
                }
                // Listeners are told to refresh after any status, including 194, 195 and statuses
                // with no case.
                if (manager.hasListeners()) {
                    for (DownloadListener listener : manager.listeners) {
                        if (listener != null) {
                            listener.onUpdate();
                        }
                    }
                }
                // A non-empty checksum triggers a fresh lookup of the stored info.
                // ChecksumCallback kind 1 then verifies it and saves the outcome, and errors go to
                // its kind 0.
                if (info != null && !TextUtils.isEmpty(info.checksum)) {
                    // The repository read runs on the io scheduler. If getItem returns null,
                    // Maybe.fromCallable completes empty and ChecksumCallback is not called.
                    Maybe<DownloadInfo> source = Maybe.fromCallable(() -> manager.repository.getItem(this.downloadId)).subscribeOn(Schedulers.io());
                    SdkCallbackAdapter filter = new SdkCallbackAdapter(16);
                    Disposable disposable = source.filter(filter::test).subscribe(new ChecksumCallback(manager, 1), new ChecksumCallback(manager, 0));
                    // The subscription is added to manager.disposables along with the manager's
                    // other subscriptions.
                    manager.disposables.add(disposable);
                }
            }
        }
    }
}
