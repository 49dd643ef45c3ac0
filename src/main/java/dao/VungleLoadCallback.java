/*
 * Reads one resume record for a Room callable. ResumeDaoImpl supplies the database and a prepared
 * statement, call() runs it and copies the first row's columns into a DownloadState, and two
 * helpers turn SQL NULL into a Java null for the nullable columns.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import download.DownloadState;

/**
 * Runs ResumeDaoImpl.findByTmdb's query and maps its first row to a DownloadState, or null when
 * no row matches. Each call opens a fresh cursor; the query is released when this is finalized.
 */
public final class VungleLoadCallback implements Callable<DownloadState> {

    public final ResumeDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public VungleLoadCallback(ResumeDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public DownloadState call() {
        // Runs on the database held by the DAO; the finally block closes the cursor even when a
        // column lookup throws.
        Cursor cursor = dao.database.query(statement);
        try {
            // An empty result gives null, and rows after the first are ignored.
            if (!cursor.moveToFirst()) {
                return null;
            }
            DownloadState state = new DownloadState();
            // The id is read without a null check, unlike every other column.
            state.setUserResumeId(cursor.getLong(cursor.getColumnIndexOrThrow("userResumeId")));
            state.setTmdbId(stringAt(cursor, "tmdb"));
            state.setDeviceId(stringAt(cursor, "deviceId"));
            int window = cursor.getColumnIndexOrThrow("resumeWindow");
            state.setResumeWindow(cursor.isNull(window) ? null : cursor.getInt(window));
            state.setResumePosition(longAt(cursor, "resumePosition"));
            state.setMovieDuration(longAt(cursor, "movieDuration"));
            state.setType(stringAt(cursor, "type"));
            return state;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // The statement is released here rather than after call(), so the same callable can run it
        // more than once.
        statement.release();
    }

    private static String stringAt(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Long longAt(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }
}
