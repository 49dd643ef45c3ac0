package app.download3;

import java.util.List;

import model.DownloadInfo;
import model.DownloadInfoWithPieces;
import model.DownloadPiece;

/**
 * One row of the download list: the stored download, with the bytes and speed its pieces add up
 * to.
 */
public class DownloadItem extends DownloadInfo {
    /** The row's download (the row itself), as the list's binders read it. */
    public final DownloadInfo info = this;
    public long downloadedBytes;
    public long speed;

    public DownloadItem(DownloadInfoWithPieces infoAndPieces) {
        super(infoAndPieces.info.dirPath, infoAndPieces.info.url, infoAndPieces.info.fileName, infoAndPieces.info.mediaName,
                infoAndPieces.info.mediatype, infoAndPieces.info.mediaId, infoAndPieces.info.mediaBackdrop, infoAndPieces.info.refer);
        DownloadInfo info = infoAndPieces.info;
        id = info.id;
        description = info.description;
        mimeType = info.mimeType;
        totalBytes = info.totalBytes;
        numPieces = info.numPieces;
        statusCode = info.statusCode;
        unmeteredConnectionsOnly = info.unmeteredConnectionsOnly;
        retry = info.retry;
        partialSupport = info.partialSupport;
        statusMsg = info.statusMsg;
        dateAdded = info.dateAdded;
        visibility = info.visibility;
        hasMetadata = info.hasMetadata;
        userAgent = info.userAgent;
        numFailed = info.numFailed;
        retryAfter = info.retryAfter;
        lastModify = info.lastModify;
        checksum = info.checksum;
        List<DownloadPiece> pieces = infoAndPieces.pieces;
        if (pieces != null) {
            for (DownloadPiece piece : pieces) {
                downloadedBytes += piece.curBytes;
                speed += piece.speed;
            }
        }
    }
}
