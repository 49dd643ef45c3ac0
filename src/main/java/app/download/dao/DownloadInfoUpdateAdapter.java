/*
 * Writes every field of a DownloadInfo back over its existing row in the DownloadInfo table. Room
 * compiles the UPDATE once and calls bind for each entity; placeholders 1 to 26 carry the new
 * column values in the same order the insert adapter uses, and placeholder 27 carries the id for
 * the WHERE clause. Because id also appears in the SET list, the matched row's id column is
 * written again as part of every update.
 */
package app.download.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.solretix.challenge.k1_2;
import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

import model.DownloadInfo;

public final class DownloadInfoUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        DownloadInfo downloadInfo = (DownloadInfo)entity;
        // Placeholder 1 sets the id column to what k1_2.h returns for the entity's id, or to NULL
        // when that is null.
        String realId = k1_2.h(downloadInfo.id);

        if (realId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, realId);
        }

        // toString is called on dirPath without a null guard, so the entity must have a dirPath;
        // the stored text is what the reader later passes to Uri.parse.
        String dirPath = downloadInfo.dirPath.toString();

        if (dirPath == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, dirPath);
        }


        // Text columns 3 to 11 bind SQL NULL for a null field and the string otherwise, so
        // clearing a field in the entity clears the column.
        String url = downloadInfo.url;

        if (url == null) {
            statement.bindNull(3);

        } else {
            statement.bindString(3, url);
        }

        String fileName = downloadInfo.fileName;

        if (fileName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, fileName);
        }

        String mediaName = downloadInfo.mediaName;

        if (mediaName == null) {
            statement.bindNull(5);

        } else {
            statement.bindString(5, mediaName);
        }

        String mediaBackdrop = downloadInfo.mediaBackdrop;

        if (mediaBackdrop == null) {
            statement.bindNull(6);

        } else {
            statement.bindString(6, mediaBackdrop);
        }

        String mediaId = downloadInfo.mediaId;

        if (mediaId == null) {
            statement.bindNull(7);

        } else {
            statement.bindString(7, mediaId);
        }

        String mediatype = downloadInfo.mediatype;

        if (mediatype == null) {
            statement.bindNull(8);

        } else {
            statement.bindString(8, mediatype);
        }


        String refer = downloadInfo.refer;

        if (refer == null) {
            statement.bindNull(9);

        } else {
            statement.bindString(9, refer);
        }

        String description = downloadInfo.description;

        if (description == null) {
            statement.bindNull(10);

        } else {
            statement.bindString(10, description);
        }

        String mimeType = downloadInfo.mimeType;

        if (mimeType == null) {
            statement.bindNull(11);

        } else {
            statement.bindString(11, mimeType);
        }

        // Numeric fields bind as longs at indexes 12 to 14, in the same order as the SET list.
        statement.bindLong(12, downloadInfo.totalBytes);
        statement.bindLong(13, downloadInfo.numPieces);
        statement.bindLong(14, downloadInfo.statusCode);
        // Booleans are written as 1 or 0 so the reader's non-zero test turns them back into the
        // same values.
        statement.bindLong(15, downloadInfo.unmeteredConnectionsOnly ? 1L : 0L);
        statement.bindLong(16, downloadInfo.retry ? 1L : 0L);
        statement.bindLong(17, downloadInfo.partialSupport ? 1L : 0L);

        // Index 18 must stay aligned with statusMsg's place in the SET list; moving one without
        // the other shifts values into the wrong columns.
        String statusMsg = downloadInfo.statusMsg;

        if (statusMsg == null) {
            statement.bindNull(18);

        } else {
            statement.bindString(18, statusMsg);
        }

        statement.bindLong(19, downloadInfo.dateAdded);
        statement.bindLong(20, downloadInfo.visibility);
        statement.bindLong(21, downloadInfo.hasMetadata ? 1L : 0L);


        String userAgent = downloadInfo.userAgent;

        if (userAgent == null) {
            statement.bindNull(22);

        } else {
            statement.bindString(22, userAgent);
        }

        // Indexes 23 to 25 fill numFailed, retryAfter and lastModify, the last numeric columns
        // before checksum at 26.
        statement.bindLong(23, downloadInfo.numFailed);
        statement.bindLong(24, downloadInfo.retryAfter);
        statement.bindLong(25, downloadInfo.lastModify);
        String checksum = downloadInfo.checksum;

        if (checksum == null) {
            statement.bindNull(26);

        } else {
            statement.bindString(26, checksum);
        }
        //where
        String whereId = k1_2.h(downloadInfo.id);

        // The WHERE id is computed again from the same downloadInfo.id used for placeholder 1; a
        // null result binds NULL, which matches no row, so nothing is updated.
        if (whereId == null) {
            statement.bindNull(27);

        } else {
            statement.bindString(27, whereId);
        }
    }

    /**
     * Room compiles and caches this adapter's statement against the given database.
     */
    public DownloadInfoUpdateAdapter(AppDatabase AppDatabase) {
        super(AppDatabase);
    }

    @Override
    public final String createQuery() {
        // The 26 SET placeholders followed by the WHERE id must line up with bind's indexes 1 to
        // 27; OR ABORT stops the statement on a constraint conflict.
        return "UPDATE OR ABORT `DownloadInfo` SET `id` = ?,`dirPath` = ?,`url` = ?,`fileName` = ?,`mediaName` = ?,`mediaBackdrop` = ?,`mediaId` = ?,`mediatype` = ?,`refer` = ?,`description` = ?,`mimeType` = ?,`totalBytes` = ?,`numPieces` = ?,`statusCode` = ?,`unmeteredConnectionsOnly` = ?,`retry` = ?,`partialSupport` = ?,`statusMsg` = ?,`dateAdded` = ?,`visibility` = ?,`hasMetadata` = ?,`userAgent` = ?,`numFailed` = ?,`retryAfter` = ?,`lastModify` = ?,`checksum` = ? WHERE `id` = ?";
    }

}
