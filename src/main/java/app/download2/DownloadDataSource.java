/*
 * Declares how download records are saved, updated, fetched by UUID and observed as an Observable;
 * the flags pass through to the implementation.
 */
package app.download2;

import io.reactivex.rxjava3.core.Observable;

import java.util.UUID;

import model.DownloadInfo;

/**
 * The download rows as DownloadRepository offers them.
 */
public interface DownloadDataSource {

    void saveItem(DownloadInfo item, boolean deleteAfter);

    void updateItem(DownloadInfo item, boolean onlyIfExists, boolean async);

    DownloadInfo getItem(UUID id);

    Observable<DownloadInfo> observeItem(UUID id);
}
