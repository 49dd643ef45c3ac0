/*
 * Writes one history row: createQuery gives the 15-column replacing insert, and bind fills it from
 * a CastMediaRequest with fourteen text values and the numeric position.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalmerix.data.local.EasyPlexDatabase;

import serie.CastMediaRequest;

public final class HistoryInsertAdapter extends EntityInsertionAdapter<CastMediaRequest> {

    public HistoryInsertAdapter(EasyPlexDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // REPLACE deletes the title's old row first, so the new one gets the highest rowid.
        return "INSERT OR REPLACE INTO `history` (`id`,`tmdbId`,`posterPath`,`title`,`type`,`userId`,`serieId`,`serieName`,`seriesName`,`seasonId`,`seasonNumber`,`episodeId`,`episodeName`,`episodeNumber`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CastMediaRequest entity) {
        // The array order is the column order, so values[i] lands in placeholder i + 1: getId at
        // 1, episodeNumber at 14.
        String[] values = {entity.getId(), entity.getTmdbId(), entity.getPosterPath(), entity.getTitle(), entity.type,
                entity.userId, entity.serieId, entity.serieName, entity.seriesName, entity.seasonId, entity.seasonNumber,
                entity.episodeId, entity.episodeName, entity.episodeNumber};
        for (int i = 0; i < values.length; i++) {
            // A missing text field binds NULL, which read in CastDaoImpl turns back into null.
            if (values[i] == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindString(i + 1, values[i]);
            }
        }
        // position is a primitive, bound last at 15 with no null case.
        statement.bindLong(15, entity.position);
    }
}
