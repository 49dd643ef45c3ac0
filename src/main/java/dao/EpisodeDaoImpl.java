/*
 * Deletes the history rows of one episode with a compiled, shared DELETE keyed on episodeId, run
 * inside its own transaction.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.EpisodeSummary;

public final class EpisodeDaoImpl implements EpisodeDao {

    public final RoomDatabase database;

    public final SharedSQLiteStatement deleteStatement;

    public EpisodeDaoImpl(RoomDatabase database) {
        this.database = database;
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM history WHERE episodeId = ?";
            }
        };
    }

    @Override
    public void delete(EpisodeSummary episode) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        // Matches on episodeId, not the row id, so every history row naming this episode is
        // removed, and none if there is none.
        statement.bindString(1, episode.getId());
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction in finally, so the statement is returned even if
            // the delete throws.
            deleteStatement.release(statement);
        }
    }
}
