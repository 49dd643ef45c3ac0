/*
 * Static shortcut to Room's DBUtil.query with no cancellation signal; maybeCopy goes through
 * unchanged, for Room to decide whether to copy the rows. The caller owns the returned cursor and
 * must close it.
 */
package sqlutil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import androidx.room.util.DBUtil;

/**
 * R8 name of Room's query helper: runs the query on the database and returns its cursor.
 */
public final class QueryHelper {

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy, null);
    }
}
