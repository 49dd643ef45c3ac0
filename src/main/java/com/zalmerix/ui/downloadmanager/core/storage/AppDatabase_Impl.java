/*
 * Builds the Room database behind AppDatabase. createOpenHelper supplies the version 1 schema and
 * the hooks run when the file is created or opened. createInvalidationTracker names the three
 * tables Room watches for change notices, and clearAllTables empties them in one transaction. The
 * two DAO getters each create their implementation once per database. On open the delegate stores
 * the connection, turns on foreign keys and starts the invalidation tracker before any registered
 * callbacks run.
 */
package com.zalmerix.ui.downloadmanager.core.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.download.dao.DownloadDaoImpl;
import app.download.dao.UserAgentDao;
import app.download.dao.UserAgentDao_Impl;

import downloads.DownloadDao;

/**
 * The database Room builds for AppDatabase (found by name, AppDatabase + "_Impl"): the three
 * tables of easyplex_downloader.db and its two DAOs. A piece row goes with its download.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a DAO published by one thread is seen fully built by others in the unlocked
     * check of the getters.
     */
    private volatile DownloadDao _downloadDao;
    private volatile UserAgentDao _userAgentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The Delegate's 1 is the schema version. Room compares the identity strings with the one
        // stored in room_master_table when the file opens, and a mismatch stops the open.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every NOT NULL column must be given on insert; only the media, request and
                // message columns may stay empty. id is a text primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadInfo` (`id` TEXT NOT NULL, `dirPath` TEXT NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT NOT NULL, `mediaName` TEXT, `mediaBackdrop` TEXT, `mediaId` TEXT, `mediatype` TEXT, `refer` TEXT, `description` TEXT, `mimeType` TEXT, `totalBytes` INTEGER NOT NULL, `numPieces` INTEGER NOT NULL, `statusCode` INTEGER NOT NULL, `unmeteredConnectionsOnly` INTEGER NOT NULL, `retry` INTEGER NOT NULL, `partialSupport` INTEGER NOT NULL, `statusMsg` TEXT, `dateAdded` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `hasMetadata` INTEGER NOT NULL, `userAgent` TEXT, `numFailed` INTEGER NOT NULL, `retryAfter` INTEGER NOT NULL, `lastModify` INTEGER NOT NULL, `checksum` TEXT, PRIMARY KEY(`id`))");
                // A piece is keyed by its index within its download, so two downloads can each
                // have piece 0. Deleting a DownloadInfo row deletes its pieces once foreign keys
                // are on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadPiece` (`pieceIndex` INTEGER NOT NULL, `infoId` TEXT NOT NULL, `size` INTEGER NOT NULL, `curBytes` INTEGER NOT NULL, `statusCode` INTEGER NOT NULL, `statusMsg` TEXT, `speed` INTEGER NOT NULL, PRIMARY KEY(`pieceIndex`, `infoId`), FOREIGN KEY(`infoId`) REFERENCES `DownloadInfo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The index on infoId serves the foreign key look-up that runs when a download row
                // is deleted.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadPiece_infoId` ON `DownloadPiece` (`infoId`)");
                // With AUTOINCREMENT, the ids of deleted user agent rows are never reused.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserAgent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userAgent` TEXT, `readOnly` INTEGER NOT NULL)");
                // room_master_table keeps a single row whose identity hash Room checks on later
                // opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'easyplex_downloader_1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the three data tables are dropped; room_master_table stays, and Room
                // rebuilds the schema with createAllTables afterwards.
                db.execSQL("DROP TABLE IF EXISTS `DownloadInfo`");
                db.execSQL("DROP TABLE IF EXISTS `DownloadPiece`");
                db.execSQL("DROP TABLE IF EXISTS `UserAgent`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks holds the callbacks added on Room's builder and is null when none
                // were added.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored before the callbacks run, so they can already query
                // through this database.
                mDatabase = db;
                // The pieces' ON DELETE CASCADE needs foreign keys switched on.
                db.execSQL("PRAGMA foreign_keys = ON");
                // The tracker installs its bookkeeping on this connection; observed queries get no
                // change notices without it.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "easyplex_downloader_1", "easyplex_downloader_1");
        // The configuration reuses the file name from Room's config and routes create, open and
        // version events to openHelper.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelper)
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only writes to these three tables notify observers; room_master_table is not tracked.
        return new InvalidationTracker(this, "DownloadInfo", "DownloadPiece", "UserAgent");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Deferring foreign key checks to commit lets the tables be emptied in any order
            // inside the transaction.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            db.execSQL("DELETE FROM `DownloadPiece`");
            db.execSQL("DELETE FROM `DownloadInfo`");
            db.execSQL("DELETE FROM `UserAgent`");
            // Without this mark, endTransaction rolls back, so an exception in any delete leaves
            // all three tables as they were.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public DownloadDao downloadDao() {
        // The unlocked read returns the cached DAO cheaply; the locked re-check makes two racing
        // first callers share one instance.
        if (_downloadDao != null) {
            return _downloadDao;
        }
        synchronized (this) {
            if (_downloadDao == null) {
                _downloadDao = new DownloadDaoImpl(this);
            }
            return _downloadDao;
        }
    }

    @Override
    public UserAgentDao settingsDao() {
        // Same once-only creation as downloadDao, here for the user agent DAO.
        if (_userAgentDao != null) {
            return _userAgentDao;
        }
        synchronized (this) {
            if (_userAgentDao == null) {
                _userAgentDao = new UserAgentDao_Impl(this);
            }
            return _userAgentDao;
        }
    }
}
