/*
 * Turns a DownloadInfo entity into one row of the DownloadInfo table for Room inserts. Room
 * compiles the INSERT text from createQuery, then calls bind for each entity, which fills the 26
 * placeholders in the same order as the column list. Nullable text fields bind SQL NULL when
 * absent, numeric fields bind directly, and booleans are stored as 1 or 0. With OR ABORT, a
 * constraint conflict such as a duplicate key aborts the statement instead of replacing the
 * existing row.
 */
package app.download.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.solretix.challenge.k1_2;
import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

import model.DownloadInfo;

public final class DownloadInfoInsertAdapter extends androidx.room.EntityInsertionAdapter {

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        DownloadInfo downloadInfo = (DownloadInfo)entity;
        // The entity id goes through k1_2.h before binding; the string it returns fills
        // placeholder 1, or NULL when it returns null.
        String realId = k1_2.h(downloadInfo.id);

        if (realId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, realId);
        }

        // toString is called on dirPath directly, so the entity must carry a dirPath;
        // DownloadInfoWithPiecesQuery later rebuilds it with Uri.parse from this stored text.
        String dirPath = downloadInfo.dirPath.toString();

        if (dirPath == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, dirPath);
        }


        // Text columns 3 to 11 share one rule: a null field binds SQL NULL so the column keeps its
        // null, otherwise the string is bound unchanged.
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

        // Numeric fields bind as longs; int fields widen without loss, so numPieces 4 is stored as
        // 4.
        statement.bindLong(12, downloadInfo.totalBytes);
        statement.bindLong(13, downloadInfo.numPieces);
        statement.bindLong(14, downloadInfo.statusCode);
        // Booleans become 1 or 0, matching the reader's getInt(...) != 0 test, so true is stored
        // as 1 and read back as true.
        statement.bindLong(15, downloadInfo.unmeteredConnectionsOnly ? 1L : 0L);
        statement.bindLong(16, downloadInfo.retry ? 1L : 0L);
        statement.bindLong(17, downloadInfo.partialSupport ? 1L : 0L);

        // statusMsg sits between numeric columns, so its index 18 must stay aligned with its
        // position in the createQuery column list.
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

        // Indexes 23 to 25 match numFailed, retryAfter and lastModify in the column list; adding a
        // column in the middle means shifting every later index.
        statement.bindLong(23, downloadInfo.numFailed);
        statement.bindLong(24, downloadInfo.retryAfter);
        statement.bindLong(25, downloadInfo.lastModify);
        String checksum = downloadInfo.checksum;

        if (checksum == null) {
            statement.bindNull(26);

        } else {
            statement.bindString(26, checksum);
        }

    }

    /**
     * Room uses this database to compile and cache the statement that bind fills.
     */
    public DownloadInfoInsertAdapter(AppDatabase AppDatabase) {
        super(AppDatabase);
    }

    @Override
    public final String createQuery() {
        // The column order here gives each bind index its meaning; reordering it without matching
        // changes in bind would store values in the wrong columns.
        return "INSERT OR ABORT INTO `DownloadInfo` (`id`,`dirPath`,`url`,`fileName`,`mediaName`,`mediaBackdrop`,`mediaId`,`mediatype`,`refer`,`description`,`mimeType`,`totalBytes`,`numPieces`,`statusCode`,`unmeteredConnectionsOnly`,`retry`,`partialSupport`,`statusMsg`,`dateAdded`,`visibility`,`hasMetadata`,`userAgent`,`numFailed`,`retryAfter`,`lastModify`,`checksum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

}
