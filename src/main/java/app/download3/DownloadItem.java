/*
 * Turns a stored download with its pieces into a list row. The eight constructor fields of the
 * info go to DownloadInfo's constructor, and every remaining field is copied one by one; the
 * pieces themselves are not kept.
 */
package app.download3;

import model.DownloadInfo;
import model.DownloadInfoWithPieces;

/**
 * One row of the download list: the stored download.
 */
public class DownloadItem extends DownloadInfo {
    public DownloadItem(DownloadInfoWithPieces infoAndPieces) {
        super(infoAndPieces.info.dirPath, infoAndPieces.info.url, infoAndPieces.info.fileName, infoAndPieces.info.mediaName,
                infoAndPieces.info.mediatype, infoAndPieces.info.mediaId, infoAndPieces.info.mediaBackdrop, infoAndPieces.info.refer);
        // The info must be non-null; a null one already throws NullPointerException in the super
        // call above.
        DownloadInfo info = infoAndPieces.info;
        id = info.id;
        description = info.description;
        mimeType = info.mimeType;
        totalBytes = info.totalBytes;
        // A field added to DownloadInfo must be copied here too, or rows leave it at its default
        // value.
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
    }
}
