/*
 * Keeps the favorites table through Room with one replacing insert adapter and two compiled delete
 * statements, built once in the constructor and reused on every call. Every write runs in its own
 * transaction, which commits only if the statement finishes, and isFavorite answers with a single
 * EXISTS query. Ids arrive as strings on the media objects and as ints on lookups, and both end up
 * in the same integer id column.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import serie.MediaItem2;
import serie.ShowSummary;

import sqlutil.QueryHelper;

public final class FavoriteDaoImpl implements FavoriteDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<MediaItem2> insertAdapter;

    public final SharedSQLiteStatement deleteById;

    public final SharedSQLiteStatement deleteAllStatement;

    public FavoriteDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<MediaItem2>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `favorites` (`id`,`type`,`title`,`posterPath`,`backdropPath`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MediaItem2 entity) {
                // The string id is parsed to a long, "550" to 550; a null or non-numeric id throws
                // NumberFormatException inside insert's transaction, which then rolls back.
                statement.bindLong(1, Long.parseLong(entity.getId()));
                bindText(statement, 2, entity.getType());
                // When title is null the name is stored instead; if both are null, the column
                // stores NULL.
                bindText(statement, 3, entity.getTitle() != null ? entity.getTitle() : entity.getName());
                bindText(statement, 4, entity.getPosterPath());
                bindText(statement, 5, entity.getBackdropPath());
            }
        };
        this.deleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM favorites WHERE id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM favorites";
            }
        };
    }

    /**
     * Binds NULL for a missing value and text otherwise; it is package-visible so StreamingDaoImpl
     * can use it too.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void insert(MediaItem2 media) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(media);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void add(MediaItem2 media) {
        insert(media);
    }

    @Override
    public void delete(MediaItem2 media) {
        deleteRow(Long.parseLong(media.getId()));
    }

    @Override
    public void delete(ShowSummary show) {
        deleteRow(Long.parseLong(show.getId()));
    }

    /**
     * Both delete overloads end here with the parsed id, so either object type removes the same
     * row.
     */
    void deleteRow(long id) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteById.acquire();
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteById.release(statement);
        }
    }

    @Override
    public boolean isFavorite(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM favorites WHERE id = ?)", 1);
        // The int id widens to the long that insert stored, so 550 finds the row saved from "550".
        _statement.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        Cursor cursor = QueryHelper.query(database, _statement, false);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean hasFavorite(int id) {
        return isFavorite(id);
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Deletes every favorite in one statement inside a transaction, so readers see either all
        // the rows or none.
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
