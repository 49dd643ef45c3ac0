/*
 * Inserts a resume entity by binding its seven values in column order, replacing any existing row
 * that conflicts on a key.
 */
package dao;

import androidx.room.EntityInsertionAdapter;

import com.zalmerix.data.local.EasyPlexDatabase;

import download.DownloadState;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ResumeInsertAdapter extends EntityInsertionAdapter<DownloadState> {

    public ResumeInsertAdapter(EasyPlexDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Placeholder positions 1 to 7 follow this column list, and bind must use the same order.
        return "INSERT OR REPLACE INTO `resume` (`userResumeId`,`tmdb`,`deviceId`,`resumeWindow`,`resumePosition`,`movieDuration`,`type`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, DownloadState entity) {
        // userResumeId is always bound as a number; every other value binds NULL when its getter
        // returns null.
        statement.bindLong(1, entity.getUserResumeId());
        if (entity.getTmdbId() == null) {
            statement.bindNull(2);
        } else {
            // tmdb, deviceId and type are bound as strings, while window, position and duration
            // are bound as longs.
            statement.bindString(2, entity.getTmdbId());
        }
        if (entity.getDeviceId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getDeviceId());
        }
        if (entity.getResumeWindow() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.getResumeWindow());
        }
        if (entity.getResumePosition() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getResumePosition());
        }
        if (entity.getMovieDuration() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.getMovieDuration());
        }
        if (entity.getType() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getType());
        }
    }
}
