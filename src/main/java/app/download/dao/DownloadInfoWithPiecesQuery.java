/*
 * Runs a Room query for DownloadInfo rows inside a transaction and returns them as
 * DownloadInfoWithPieces objects, each holding one info and the piece list found for its id. call
 * makes two passes over the same cursor: the first collects the distinct info ids as keys of a map
 * of empty lists, and the map is then handed to dao.fetchPieces. The second pass rebuilds each
 * DownloadInfo from its columns and pairs it with the list stored under its id. The transaction is
 * committed only after the whole result list is built, and the prepared query is released in
 * finalize rather than after each call.
 */
package app.download.dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solretix.challenge.k1_2;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

import model.DownloadInfo;
import model.DownloadInfoWithPieces;
import model.DownloadPiece;

public final class DownloadInfoWithPiecesQuery implements Callable {

    /**
     * The DAO supplies both the database used for the transaction and the fetchPieces lookup that
     * call relies on.
     */
    public final DownloadDaoImpl dao;
    /**
     * The prepared query whose rows are read; call never releases it, so the same instance can run
     * call more than once.
     */
    public final RoomSQLiteQuery query;

    public DownloadInfoWithPiecesQuery(DownloadDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    /**
     * Releasing the query is tied to garbage collection, so it happens only once this callable is
     * no longer reachable.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final Object call() throws Exception {
        final RoomDatabase database = dao.database;
        RoomDatabase roomDatabase = database;
        // The transaction spans both the info query and fetchPieces; if anything throws before
        // setTransactionSuccessful, endTransaction in the outer finally rolls it back.
        roomDatabase.beginTransaction();

        try {
            // The cursor is closed in the inner finally, so it is always closed before the
            // transaction ends, on success or on failure.
            Cursor cursor = DBUtil.query(database, query, true);

            try {
                // Column positions are looked up once by name, and a missing column throws here
                // rather than producing wrong values later; the id index is used in both passes.
                int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int dirPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dirPath");
                int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                int mediaNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaName");
                int mediaBackdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaBackdrop");
                int mediaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaId");
                int mediatypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediatype");
                int referIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refer");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
                int totalBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalBytes");
                int numPiecesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numPieces");
                int statusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusCode");
                int unmeteredConnectionsOnlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unmeteredConnectionsOnly");
                int retryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retry");
                int partialSupportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "partialSupport");
                int statusMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusMsg");
                int dateAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
                int visibilityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
                int hasMetadataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasMetadata");
                int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
                int numFailedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numFailed");
                int retryAfterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retryAfter");
                int lastModifyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModify");
                int checksumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checksum");
                // Maps each info id string, exactly as stored, to the list that will later be
                // attached to that info.
                ArrayMap<String, ArrayList<DownloadPiece>> arrayMap = new ArrayMap<>();

                // Collect every info id first so all pieces can be loaded in one pass
                while(true) {
                    boolean hasNext = cursor.moveToNext();
                    if (!hasNext) {
                        break;
                    }

                    String infoId = cursor.getString(id);

                    // A repeated id keeps its first list, so if two rows have id "a" there is one
                    // key and both rows share the same list object.
                    if (arrayMap.getOrDefault(infoId, null) == null) {
                        arrayMap.put(infoId, new ArrayList<>());
                    }
                }

                // Rewinds to before the first row so the next moveToNext lands on row 0 again;
                // without this the second loop would find no rows.
                cursor.moveToPosition(-1);
                // The map is passed while the transaction is still open, and the lists are read
                // back from it in the second pass.
                dao.fetchPieces(arrayMap);
                // Sized to the row count because exactly one result is added per row.
                ArrayList<DownloadInfoWithPieces> infoList = new ArrayList<>(cursor.getCount());

                while(true) {
                    boolean hasNext = cursor.moveToNext();
                    if (!hasNext) {
                        break;
                    }

                    // The stored dirPath text is parsed back into a Uri, the reverse of the
                    // toString used by the adapters.
                    Uri uri = Uri.parse(cursor.isNull(dirPathIndex) ? null : cursor.getString(dirPathIndex));

                    String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                    String fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                    String mediaName = cursor.isNull(mediaNameIndex) ? null : cursor.getString(mediaNameIndex);
                    String mediaBackdrop = cursor.isNull(mediaBackdropIndex) ? null : cursor.getString(mediaBackdropIndex);
                    String mediaId = cursor.isNull(mediaIdIndex) ? null : cursor.getString(mediaIdIndex);
                    String mediatype = cursor.isNull(mediatypeIndex) ? null : cursor.getString(mediatypeIndex);
                    String refer = cursor.isNull(referIndex) ? null : cursor.getString(referIndex);

                    // Only the path and seven text fields go through the constructor; the
                    // arguments are passed as mediatype, mediaId, mediaBackdrop, which is not the
                    // column order.
                    DownloadInfo downloadInfo = new DownloadInfo(uri, url, fileName, mediaName, mediatype, mediaId, mediaBackdrop, refer);

                    // The id text goes through k1_2.u to obtain the UUID assigned to the entity; a
                    // NULL column passes null.
                    String idString = (cursor.isNull(id) ? null : cursor.getString(id));
                    UUID ID = k1_2.u(idString);
                    downloadInfo.id = ID;

                    if  (cursor.isNull(descriptionIndex)) {
                        downloadInfo.description = null;
                    } else {
                        downloadInfo.description = cursor.getString(descriptionIndex);
                    }


                    if  (cursor.isNull(mimeTypeIndex)) {
                        downloadInfo.mimeType = null;
                    } else {
                        downloadInfo.mimeType = cursor.getString(mimeTypeIndex);
                    }

                    // numPieces is set through setNumPieces rather than assigned directly like the
                    // other scalars.
                    downloadInfo.totalBytes = cursor.getLong(totalBytesIndex);
                    downloadInfo.setNumPieces(cursor.getInt(numPiecesIndex));
                    downloadInfo.statusCode = cursor.getInt(statusCodeIndex);

                    boolean partialSupport = false;

                    // Booleans are stored as integers, so any non-zero value reads as true: 1
                    // becomes true and 0 becomes false.
                    downloadInfo.unmeteredConnectionsOnly = cursor.getInt(unmeteredConnectionsOnlyIndex) != 0;
                    downloadInfo.retry = cursor.getInt(retryIndex) != 0;

                    if (cursor.getInt(partialSupportIndex) != 0) {
                        partialSupport = true;
                    }

                    downloadInfo.partialSupport = partialSupport;

                    if  (cursor.isNull(statusMsgIndex)) {
                        downloadInfo.statusMsg = null;
                    } else {
                        downloadInfo.statusMsg = cursor.getString(statusMsgIndex);
                    }

                    downloadInfo.dateAdded = cursor.getLong(dateAddedIndex);
                    downloadInfo.visibility = cursor.getInt(visibilityIndex);

                    downloadInfo.hasMetadata = cursor.getInt(hasMetadataIndex) != 0;

                    if  (cursor.isNull(userAgentIndex)) {
                        downloadInfo.userAgent = null;
                    } else {
                        downloadInfo.userAgent = cursor.getString(userAgentIndex);
                    }

                    downloadInfo.numFailed = cursor.getInt(numFailedIndex);
                    downloadInfo.retryAfter = cursor.getInt(retryAfterIndex);
                    downloadInfo.lastModify = cursor.getLong(lastModifyIndex);

                    if  (cursor.isNull(checksumIndex)) {
                        downloadInfo.checksum = null;
                    } else {
                        downloadInfo.checksum = cursor.getString(checksumIndex);
                    }

                    // The id is read again as the map key; a missing entry yields a fresh empty
                    // list, so pieces is never null.
                    String infoId = cursor.getString(id);
                    ArrayList pieces = (ArrayList)arrayMap.getOrDefault(infoId, null);

                    if (pieces == null) {
                        pieces = new ArrayList();
                    }

                    // Each result pairs one info with its piece list, keeping the cursor's row
                    // order in infoList.
                    DownloadInfoWithPieces downloadInfoWithPieces = new DownloadInfoWithPieces();

                    downloadInfoWithPieces.info = downloadInfo;
                    downloadInfoWithPieces.pieces = pieces;

                    infoList.add(downloadInfoWithPieces);
                }

                // Marked successful only after every row is built, so an exception in either pass
                // leaves it unmarked and the transaction is rolled back.
                roomDatabase.setTransactionSuccessful();

                return infoList;

            }  finally {
                cursor.close();
            }

        } finally {
            roomDatabase.endTransaction();
        }
    }
}
