/*
 * Writes a DownloadPiece row through Room's insertion adapter. createQuery supplies an INSERT with
 * seven placeholders, and bind fills them, 1-based, in the same column order. The nullable infoId
 * and statusMsg are bound as SQL NULL when absent. Because the insert uses OR ABORT, a conflicting
 * row fails the statement instead of replacing the existing one.
 */
package app.download.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.solretix.challenge.k1_2;
import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

import model.DownloadPiece;

/**
 * Binds a DownloadPiece into the 7-placeholder insert below, in the column order of
 * DownloadPieceUpdateAdapter.
 */
public final class DownloadPieceInsertAdapter extends androidx.room.EntityInsertionAdapter {

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity is cast without a check, so passing anything other than a DownloadPiece
        // throws ClassCastException.
        DownloadPiece downloadPiece = (DownloadPiece)entity;
        statement.bindLong(1, downloadPiece.pieceIndex);
        // infoId is turned into text by k1_2.h, and a null result is bound as NULL.
        String infoId = k1_2.h(downloadPiece.infoId);
        if (infoId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, infoId);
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

        // Placeholder 7 is `speed`, the last column of createQuery; these indices must stay in
        // step with that column list.
        statement.bindLong(7, downloadPiece.speed);
    }

    public DownloadPieceInsertAdapter(AppDatabase AppDatabase) {
        super(AppDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `DownloadPiece` (`pieceIndex`,`infoId`,`size`,`curBytes`,`statusCode`,`statusMsg`,`speed`) VALUES (?,?,?,?,?,?,?)";
    }
}
