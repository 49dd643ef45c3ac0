/*
 * Runs the shared SELECT behind the LiveData from UserAgentDao_Impl.observeAll and maps every row
 * to a UserAgent. The same RoomSQLiteQuery is reused on each run and is released only in finalize;
 * call closes its cursor in a finally block even when mapping throws.
 */
package app.download.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import entity.UserAgent;

public final class UserAgentQueryCallable implements Callable<List<UserAgent>> {
    public final RoomSQLiteQuery query;
    public final UserAgentDao_Impl outer;

    public UserAgentQueryCallable(UserAgentDao_Impl outer, RoomSQLiteQuery query) {
        this.outer = outer;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public List<UserAgent> call() throws Exception {
        final Cursor cursor = DBUtil.query(this.outer.database, this.query, false);
        try {
            // A missing column fails here with an exception rather than later as a bad index.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "readOnly");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (true) {
                if (cursor.moveToNext()) {
                    // The constructor takes only userAgent, which may be null; id and readOnly are
                    // set afterwards, and any nonzero readOnly integer is read as true.
                    UserAgent userAgent = new UserAgent(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                    userAgent.id = cursor.getLong(columnIndexOrThrow);
                    userAgent.readOnly = cursor.getInt(columnIndexOrThrow3) != 0;
                    arrayList.add(userAgent);
                } else {
                    return arrayList;
                }
            }
        } finally {
            cursor.close();
        }
    }
}
