/*
 * Supplies Room with a reusable compiled statement that removes every DownloadInfo row whose url
 * equals the single bound argument.
 */
package app.download.dao;

import androidx.room.SharedSQLiteStatement;

import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

public final class DeleteInfoByUrlQuery extends SharedSQLiteStatement {

  public DeleteInfoByUrlQuery(AppDatabase AppDatabase) {
    super(AppDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM DownloadInfo WHERE url = ?";
  }
}
