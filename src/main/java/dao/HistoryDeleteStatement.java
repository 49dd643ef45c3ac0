/*
 * A reusable compiled DELETE that removes history rows by id; CastDaoImpl.deleteById acquires it,
 * binds the id and releases it.
 */
package dao;

import androidx.room.SharedSQLiteStatement;

import com.zalmerix.data.local.EasyPlexDatabase;

public final class HistoryDeleteStatement extends SharedSQLiteStatement {

    public HistoryDeleteStatement(EasyPlexDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM history WHERE id = ?";
    }
}
