/*
 * Provides one process-wide Room database for downloads and user-agent settings, built lazily on
 * the first getInstance call. The databaseReady LiveData is set true right after the build only
 * when the database file already exists on disk.
 */
package com.zalmerix.ui.downloadmanager.core.storage;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import downloads.DownloadDao;
import app.download.dao.UserAgentDao;

import callbacks.DatabaseCallback;

import java.io.File;

public abstract class AppDatabase extends RoomDatabase {

    public abstract DownloadDao downloadDao();
    public abstract UserAgentDao settingsDao();
    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * first, unlocked check.
     */
    public static volatile AppDatabase instance;
    public final MutableLiveData<Boolean> databaseReady;

    public AppDatabase() {
        this.databaseReady = new MutableLiveData();
    }

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Using the application context keeps the singleton from holding on to the
                    // caller's activity or service.
                    Context appContext = context.getApplicationContext();
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder
                            (appContext, AppDatabase.class, "easyplex_downloader.db");
                    DatabaseCallback callback = new DatabaseCallback(appContext);
                    builder.addCallback(callback);
                    // When no migration exists for a version change, Room drops and recreates the
                    // tables, and stored download records are lost.
                    builder.fallbackToDestructiveMigration();
                    instance = (AppDatabase)builder.build();
                    AppDatabase db = instance;
                    File dbFile = context.getApplicationContext().getDatabasePath("easyplex_downloader.db");
                    // Room opens the database lazily, so on a fresh install the file is not there
                    // yet and databaseReady stays unset here.
                    if (dbFile.exists()) {
                        db.databaseReady.postValue(true);
                    }
                }

            }
        }

        return instance;
    }

}
