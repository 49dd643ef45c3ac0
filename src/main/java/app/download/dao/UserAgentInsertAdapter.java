/*
 * Room statement adapter that writes a UserAgent as an insert-or-replace keyed on id, binding id,
 * userAgent and readOnly to the three placeholders in that order.
 */
package app.download.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.UserAgent;

public final class UserAgentInsertAdapter extends EntityInsertionAdapter<UserAgent> {
    public UserAgentInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores NULL rather than 0 for the id, and OR REPLACE overwrites a row whose
        // key collides.
        return "INSERT OR REPLACE INTO `UserAgent` (`id`,`userAgent`,`readOnly`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserAgent entity) {
        statement.bindLong(1, entity.id);
        if (entity.userAgent == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.userAgent);
        }
        statement.bindLong(3, entity.readOnly ? 1 : 0);
    }
}
