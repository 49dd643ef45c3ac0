/*
 * Implements the history DAO on Room. Writes run synchronously inside their own transaction, while
 * both reads return LiveData that the invalidation tracker refreshes whenever the history table
 * changes; each refresh reruns the same query through read, which maps every cursor row onto a
 * CastMediaRequest. Because inserts replace a title's old row and getAll orders by rowid, the most
 * recently saved title is the last element.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalmerix.data.local.EasyPlexDatabase;

import java.util.ArrayList;
import java.util.List;

import serie.CastMediaRequest;

public final class CastDaoImpl implements CastDao {

    public final RoomDatabase database;

    public final HistoryInsertAdapter insertAdapter;

    public final HistoryDeleteStatement deleteStatement;

    public CastDaoImpl(EasyPlexDatabase easyplexDatabase) {
        this.database = easyplexDatabase;
        this.insertAdapter = new HistoryInsertAdapter(easyplexDatabase);
        this.deleteStatement = new HistoryDeleteStatement(easyplexDatabase);
    }

    @Override
    public final void insert(CastMediaRequest item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteById(String id) {
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = this.deleteStatement;
        // The shared statement is acquired before the transaction and released in finally, after
        // endTransaction, so it goes back for reuse even when the delete throws.
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        // A null id binds NULL, and id = NULL is never true in SQL, so nothing is deleted.
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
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
    public final LiveData<List<CastMediaRequest>> getAll() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY rowid", 0);
        // The callable runs on Room's query executor each time history is invalidated while the
        // LiveData is observed, reusing this one bound query.
        return database.getInvalidationTracker().createLiveData(new String[]{"history"}, false, () -> read(statement));
    }

    @Override
    public final LiveData<CastMediaRequest> findByIdAndType(int id, String type) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE id = ? AND type = ?", 2);
        // The int id is bound as its decimal text, 42 becoming "42", and compared with the id
        // column in that form.
        statement.bindString(1, String.valueOf(id));
        if (type == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, type);
        }
        return database.getInvalidationTracker().createLiveData(new String[]{"history"}, false, () -> {
            List<CastMediaRequest> rows = read(statement);
            // When no row matches, the LiveData value is null rather than an empty list.
            return rows.isEmpty() ? null : rows.get(0);
        });
    }

    /**
     * The rows of the query, each as the CastMediaRequest it was saved from (the stored fields).
     */
    public final List<CastMediaRequest> read(RoomSQLiteQuery statement) {
        List<CastMediaRequest> rows = new ArrayList<>();
        Cursor cursor = database.query(statement);
        try {
            while (cursor.moveToNext()) {
                // The constructor takes the first four columns, its last two arguments stay null,
                // and the remaining columns are assigned field by field.
                CastMediaRequest item = new CastMediaRequest(text(cursor, "id"), text(cursor, "tmdbId"),
                        text(cursor, "posterPath"), text(cursor, "title"), null, null);
                item.type = text(cursor, "type");
                item.userId = text(cursor, "userId");
                item.serieId = text(cursor, "serieId");
                item.serieName = text(cursor, "serieName");
                item.seriesName = text(cursor, "seriesName");
                item.seasonId = text(cursor, "seasonId");
                item.seasonNumber = text(cursor, "seasonNumber");
                item.episodeId = text(cursor, "episodeId");
                item.episodeName = text(cursor, "episodeName");
                item.episodeNumber = text(cursor, "episodeNumber");
                // position is the only numeric column, read as an int; getColumnIndexOrThrow, here
                // and in text, throws IllegalArgumentException when a column is missing.
                item.position = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
                rows.add(item);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        // NULL columns come back as null, so history fields left unset when saved stay unset after
        // a round trip.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
