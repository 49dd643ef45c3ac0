/*
 * Reusable statement that deletes every row of the resume table, run by ResumeDaoImpl.clearAll.
 */
package dao;

import androidx.room.SharedSQLiteStatement;

import com.zalmerix.data.local.EasyPlexDatabase;

public final class ResumeDeleteAllStatement extends SharedSQLiteStatement {

    public ResumeDeleteAllStatement(EasyPlexDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM resume";
    }
}
