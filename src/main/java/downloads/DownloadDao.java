/*
 * Declares the store calls for downloads and their pieces. DownloadTask calls getInfoById,
 * updateInfo and updatePiece synchronously from its own thread, and the add dialog calls addInfo
 * on an io scheduler, so the plain calls block their caller.
 */
package downloads;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.UUID;

import model.DownloadInfo;
import model.DownloadInfoWithPieces;
import model.DownloadPiece;

/**
 * The downloads and their pieces in easyplex_downloader.db (AppDatabase.downloadDao()).
 */
public interface DownloadDao {

    /**
     * Takes the record and its pieces in one call; the dialog passes every piece it built.
     */
    void addInfo(DownloadInfo info, List<DownloadPiece> pieces);

    void updateInfo(DownloadInfo info);

    void updateInfoAsync(DownloadInfo info);

    void updateInfoWithPieces(DownloadInfo info, List<DownloadPiece> pieces);

    void deleteInfo(DownloadInfo info);

    void deleteInfoByUrl(String url);

    void updatePiece(DownloadPiece piece);

    DownloadInfo getInfoById(UUID id);

    /**
     * The observe calls return Observables instead of values, for screens that follow changes.
     */
    Observable<DownloadInfo> observeInfoById(UUID id);

    Observable<List<DownloadInfoWithPieces>> observeAllInfoAndPieces();
}
