/*
 * Binds a DownloadInfo entity into a Room delete statement keyed on the id column; Room compiles
 * the SQL from createQuery and calls bind once for each entity it deletes.
 */
package app.download.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.solretix.challenge.k1_2;
import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

import model.DownloadInfo;

public final class DownloadInfoDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        DownloadInfo downloadInfo = (DownloadInfo)entity;
        String realId = k1_2.h(downloadInfo.id);

        // A null result from k1_2.h binds SQL NULL, and since NULL never compares equal in the
        // WHERE clause, no row is deleted in that case.
        if (realId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, realId);
        }
    }

    public DownloadInfoDeleteAdapter(AppDatabase AppDatabase) {
        super(AppDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `DownloadInfo` WHERE `id` = ?";
    }
}
