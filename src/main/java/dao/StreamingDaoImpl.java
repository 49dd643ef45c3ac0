/*
 * Keeps the streaming table through Room with one replacing insert adapter, an entity delete
 * adapter and a compiled delete-all statement, all built once in the constructor. Each write runs
 * alone in a transaction that commits only when its statement completes, and isSaved answers from
 * a single EXISTS query. The channel id is already numeric on StreamItem, so unlike favorites no
 * parsing is needed.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import models.StreamItem;

import sqlutil.QueryHelper;

public final class StreamingDaoImpl implements StreamingDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<StreamItem> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<StreamItem> deleteAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public StreamingDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<StreamItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `streaming` (`id`,`title`,`posterPath`,`link`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StreamItem entity) {
                // The id binds as a number at 1, and the three text fields go through
                // FavoriteDaoImpl.bindText, so a missing one stores NULL.
                statement.bindLong(1, entity.getId());
                FavoriteDaoImpl.bindText(statement, 2, entity.getTitle());
                FavoriteDaoImpl.bindText(statement, 3, entity.getPosterPath());
                FavoriteDaoImpl.bindText(statement, 4, entity.getLink());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<StreamItem>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `streaming` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StreamItem entity) {
                // Deletion binds only the id; the other fields of the passed item are ignored, so
                // an outdated copy still removes the row.
                statement.bindLong(1, entity.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM streaming";
            }
        };
    }

    @Override
    public void insert(StreamItem stream) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(stream);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(StreamItem stream) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the delete for this one item; an id with no row deletes nothing and
            // still commits.
            deleteAdapter.handle(stream);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public boolean isSaved(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM streaming WHERE id = ?)", 1);
        _statement.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        Cursor cursor = QueryHelper.query(database, _statement, false);
        try {
            // EXISTS yields a single row of 1 or 0; moveToFirst guards an empty cursor, which
            // reads as not saved.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean hasStream(int id) {
        return isSaved(id);
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Empties the table in one statement; release in finally returns the compiled statement
        // even if execution throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }
}
