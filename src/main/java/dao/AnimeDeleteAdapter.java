/*
 * Delete adapter that removes the anime row whose id matches the entity's id.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.zalmerix.data.local.EasyPlexDatabase;

import serie.Anime;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AnimeDeleteAdapter extends EntityDeletionOrUpdateAdapter<Anime> {

    public AnimeDeleteAdapter(EasyPlexDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `animes` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Anime entity) {
        // A null id binds NULL, and id = NULL matches no row in SQL, so nothing is deleted.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
    }
}
