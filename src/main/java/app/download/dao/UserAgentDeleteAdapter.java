/*
 * Room statement adapter that deletes a UserAgent row by its id; bind fills the single placeholder
 * from the entity's id, so no other field takes part in the match.
 */
package app.download.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.UserAgent;

public final class UserAgentDeleteAdapter extends EntityDeletionOrUpdateAdapter<UserAgent> {
    public UserAgentDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `UserAgent` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserAgent entity) {
        statement.bindLong(1, entity.id);
    }
}
