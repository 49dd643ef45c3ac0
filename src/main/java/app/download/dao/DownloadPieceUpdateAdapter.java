/*
 * Updates one DownloadPiece row, identified by the pair of pieceIndex and infoId, with the values
 * of a DownloadPiece entity. Room compiles the UPDATE from createQuery and calls bind for each
 * entity: placeholders 1 to 7 set the columns, and 8 and 9 repeat the key for the WHERE clause.
 */
package app.download.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.solretix.challenge.k1_2;
import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

import java.util.UUID;

import model.DownloadPiece;

public final class DownloadPieceUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        DownloadPiece downloadPiece = (DownloadPiece)entity;
        statement.bindLong(1, downloadPiece.pieceIndex);
        UUID downloadPieceUUID = downloadPiece.infoId;
        // infoId goes through k1_2.h; a null result binds NULL in the SET list.
        String downloadPieceId = k1_2.h(downloadPieceUUID);
        if (downloadPieceId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, downloadPieceId);
        }

        statement.bindLong(3, downloadPiece.size);
        statement.bindLong(4, downloadPiece.curBytes);
        statement.bindLong(5, downloadPiece.statusCode);
        String statusMsg = downloadPiece.statusMsg;
        if (statusMsg == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, statusMsg);
        }

        // speed fills placeholder 7, the last SET column, before the key values begin.
        statement.bindLong(7, downloadPiece.speed);
        // where
        statement.bindLong(8, downloadPiece.pieceIndex);
        // The key is bound again from the same pieceIndex and infoId; a NULL infoId in the WHERE
        // clause matches no row, so nothing is updated.
        String downloadPieceId2 = k1_2.h(downloadPieceUUID);
        if (downloadPieceId2 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, downloadPieceId2);
        }
    }

    public DownloadPieceUpdateAdapter(AppDatabase AppDatabase) {
        super(AppDatabase);
    }

    @Override
    public final String createQuery() {
        // Both key columns also appear in the SET list, so each update writes them again; OR ABORT
        // stops the statement on a constraint conflict.
        return "UPDATE OR ABORT `DownloadPiece` SET `pieceIndex` = ?,`infoId` = ?,`size` = ?,`curBytes` = ?,`statusCode` = ?,`statusMsg` = ?,`speed` = ? WHERE `pieceIndex` = ? AND `infoId` = ?";
    }

}
