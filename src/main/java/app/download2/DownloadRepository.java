/*
 * Implements DownloadDataSource using AppDatabase's download DAO and a FileSystem chosen once for
 * the context. saveItem deletes a download record and, when asked, its file. updateItem writes a
 * record, optionally only if it already exists, either synchronously or asynchronously. getItem
 * and observeItem read a record by UUID. The constructor feeds the settings DAO's observeAll
 * stream into the downloads MediatorLiveData through f_2.
 */
package app.download2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MediatorLiveData;

import app.storage.DefaultFileSystem;
import app.storage.FileSystem;
import app.storage.FileSystemProvider;

import com.stripe.android.paymentsheet.f_2;
import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

import model.DownloadInfo;
import entity.UserAgent;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.UUID;

import logging.AppLogger;

import io.reactivex.rxjava3.core.Observable;

public final class DownloadRepository implements DownloadDataSource {
    public final Context context;
    public final AppDatabase database;
    public final FileSystem manager;
    public final MediatorLiveData<List<UserAgent>> downloads;
    public static final int NONE = 0;

    @Override
    public void saveItem(DownloadInfo item, boolean deleteAfter) {
        FileSystem manager = this.manager;
        // The record is removed before the file, so a failed file deletion still leaves the record
        // gone.
        database.downloadDao().deleteInfo(item);
        if (deleteAfter) {
            try {

                Uri contentUri = item.dirPath;
                String fileName = item.fileName;
                Uri fileUri = ((DefaultFileSystem) manager).getFileUri(contentUri, fileName);

                // A null file URI means there is no file to delete, and the method returns without
                // error.
                if (fileUri == null) return;
                ((DefaultFileSystem) manager).resolver.resolveProvider(fileUri).deleteFile(fileUri);
            } catch (FileNotFoundException | SecurityException e) {
                // Only FileNotFoundException and SecurityException are logged and swallowed; any
                // other exception propagates to the caller.
                AppLogger.tag("e").log(Log.getStackTraceString(e));
            }
        }
    }


    @Override
    public void updateItem(DownloadInfo item, boolean onlyIfExists, boolean async) {
        AppDatabase db = this.database;
        if (onlyIfExists) {
            UUID id = item.id;
            // With onlyIfExists set, a synchronous lookup by id runs first, and a missing record
            // turns the update into a no-op.
            DownloadInfo existing = db.downloadDao().getInfoById(id);
            if (existing == null) return;
        }

        if (async) {
            db.downloadDao().updateInfoAsync(item);
        } else {
            db.downloadDao().updateInfo(item);
        }
    }

    @Override
    public DownloadInfo getItem(UUID id) {
        return this.database.downloadDao().getInfoById(id);
    }

    @Override
    public Observable<DownloadInfo> observeItem(UUID id) {
        return this.database.downloadDao().observeInfoById(id);
    }

    public DownloadRepository(Context context, AppDatabase database) {
        this.context = context;
        this.database = database;
        // The file system is chosen once here, and saveItem casts it to DefaultFileSystem.
        this.manager = FileSystemProvider.getFileSystem(context);
        this.downloads = new MediatorLiveData<>();
        this.downloads.addSource(database.settingsDao().observeAll(), new f_2(2, this, database));
    }
}
