/*
 * Reads one download record for a Room query. call runs the prepared query against the DAO's
 * database. When the cursor has a first row, it builds a DownloadInfo from the eight constructor
 * columns and then fills the remaining fields column by column; with no row it gives null. The
 * cursor is closed on every path. The query is released only in finalize, so one instance can
 * serve repeated calls until then.
 */
package app.download.dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solretix.challenge.k1_2;

import java.util.concurrent.Callable;

import model.DownloadInfo;

/**
 * Runs a DownloadInfo SELECT and maps its first row, or gives null when there is none.
 */
public final class DownloadInfoQuery implements Callable<DownloadInfo> {
    /**
     * The DAO whose database the query runs on; call reads only its database field.
     */
    public final DownloadDaoImpl dao;
    /**
     * The prepared statement with its arguments already bound; every call reuses it unchanged.
     */
    public final RoomSQLiteQuery query;

    public DownloadInfoQuery(DownloadDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public DownloadInfo call() throws Exception {
        // The query runs on the calling thread, and the finally block closes the cursor whether
        // call returns a record, returns null or throws.
        Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            // Only the first row is read and any further rows are ignored; an empty result gives
            // null rather than an exception.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // dirPath is parsed into a Uri only when the column is non-null, so a NULL column
            // stays null instead of reaching Uri.parse.
            String dirPath = string(cursor, "dirPath");
            DownloadInfo downloadInfo = new DownloadInfo(dirPath == null ? null : Uri.parse(dirPath),
                    string(cursor, "url"), string(cursor, "fileName"), string(cursor, "mediaName"),
                    string(cursor, "mediatype"), string(cursor, "mediaId"), string(cursor, "mediaBackdrop"),
                    string(cursor, "refer"));
            // The id column is read as text (null for SQL NULL) and passed through k1_2.u, whose
            // result becomes the record's id.
            downloadInfo.id = k1_2.u(string(cursor, "id"));
            downloadInfo.description = string(cursor, "description");
            downloadInfo.mimeType = string(cursor, "mimeType");
            // getColumnIndexOrThrow throws if the named column is missing from the result, so the
            // SELECT must return every column read here.
            downloadInfo.totalBytes = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "totalBytes"));
            downloadInfo.setNumPieces(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "numPieces")));
            downloadInfo.statusCode = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "statusCode"));
            // SQLite has no boolean type, so flags are stored as integers and any non-zero value
            // reads as true: 1 gives true, 0 gives false.
            downloadInfo.unmeteredConnectionsOnly = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "unmeteredConnectionsOnly")) != 0;
            downloadInfo.retry = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "retry")) != 0;
            downloadInfo.partialSupport = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "partialSupport")) != 0;
            downloadInfo.statusMsg = string(cursor, "statusMsg");
            downloadInfo.dateAdded = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded"));
            downloadInfo.visibility = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "visibility"));
            downloadInfo.hasMetadata = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "hasMetadata")) != 0;
            downloadInfo.userAgent = string(cursor, "userAgent");
            downloadInfo.numFailed = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "numFailed"));
            downloadInfo.retryAfter = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "retryAfter"));
            downloadInfo.lastModify = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastModify"));
            downloadInfo.checksum = string(cursor, "checksum");
            return downloadInfo;
        } finally {
            cursor.close();
        }
    }

    /**
     * Looks the column up by name, throwing if it is absent. A SQL NULL is returned as null rather
     * than passed to getString.
     */
    private static String string(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
