/*
 * Stores playback resume rows in the resume table. Inserts and clearing run inside transactions
 * through prebuilt statements, findByTmdb returns a LiveData that queries again when the table
 * changes, and isInHistory answers a one-off existence query.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.lifecycle.LiveData;

import com.zalmerix.data.local.EasyPlexDatabase;

import download.DownloadState;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ResumeDaoImpl implements ResumeDao {

    public final RoomDatabase database;

    public final ResumeDeleteAllStatement deleteAllAdapter;

    public final ResumeInsertAdapter insertAdapter;

    /**
     * Both statement helpers are created once per DAO and reused by every call.
     */
    public ResumeDaoImpl(EasyPlexDatabase easyplexDatabase) {

        this.database = easyplexDatabase;
        this.insertAdapter = new ResumeInsertAdapter(easyplexDatabase);
        this.deleteAllAdapter = new ResumeDeleteAllStatement(easyplexDatabase);

    }

    @Override
    public final void clearAll() {

        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and given back in finally, so it
        // is released even when the delete throws.
        SharedSQLiteStatement sharedStatement = this.deleteAllAdapter;
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        database.beginTransaction();

        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            sharedStatement.release(acquire);
        }

    }

    @Override
    public final void insert(DownloadState downloadState) {
        database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        database.beginTransaction();

        try {
            insertAdapter.insert(downloadState);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public final LiveData<DownloadState> findByTmdb(int tmdbId) {

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM resume WHERE tmdb=?", 1);
        _statement.bindLong(1, tmdbId);

        // The query is tied to the resume table, so any write to that table runs the callback
        // again for observers.
        return database.getInvalidationTracker().createLiveData(
                new String[]{"resume"}, new VungleLoadCallback(this, _statement)

        );

    }

    @Override
    public final boolean isInHistory(int tmdbId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM resume WHERE tmdb=?)", 1);
        _statement.bindLong(1, tmdbId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(_statement);
        try {
            // EXISTS yields one row holding 1 or 0; when tmdb 42 is stored the call returns true,
            // and an empty cursor returns false.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            _statement.release();
        }
    }
}
