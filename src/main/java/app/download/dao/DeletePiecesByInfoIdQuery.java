/*
 * Provides a shared Room statement that deletes all DownloadPiece rows belonging to one info id,
 * which is bound as the only parameter.
 */
package app.download.dao;

import androidx.room.SharedSQLiteStatement;

import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

public final class DeletePiecesByInfoIdQuery extends SharedSQLiteStatement {

  public DeletePiecesByInfoIdQuery(AppDatabase AppDatabase) {
    super(AppDatabase);
  }
  @Override
  public final String createQuery() {
    return "DELETE FROM DownloadPiece WHERE infoId = ?";
  }
}
