/*
 * A mutable record of one download, with every column as a public field. The constructor fills
 * only the fields a new download starts with. Counters, sizes, flags and status keep their Java
 * defaults (0, false, null) until download code sets them.
 */
package model;

import android.net.Uri;

import java.util.UUID;

/**
 * One download as stored in the DownloadInfo table of easyplex_downloader.db. The column order is
 * the one the insert and update adapters in app.download.dao bind.
 */
public class DownloadInfo {
    /**
     * The key that DownloadPiece.infoId refers to, tying each piece to its download.
     */
    public UUID id;
    public Uri dirPath;
    public String url;
    public String fileName;
    public String mediaName;
    public String mediaBackdrop;
    public String mediaId;
    public String mediatype;
    public String refer;
    public String description;
    public String mimeType;
    public long totalBytes;
    public int numPieces;
    public int statusCode;
    public boolean unmeteredConnectionsOnly;
    public boolean retry;
    public boolean partialSupport;
    public String statusMsg;
    public long dateAdded;
    public int visibility;
    public boolean hasMetadata;
    public String userAgent;
    public int numFailed;
    public int retryAfter;
    public long lastModify;
    public String checksum;

    /**
     * A new download gets a random id; rows read back have theirs set after construction.
     */
    public DownloadInfo(Uri dirPath, String url, String fileName, String mediaName, String mediatype, String mediaId, String mediaBackdrop, String refer) {
        // A new random UUID on every construction, so two downloads of the same url still get
        // distinct rows.
        this.id = UUID.randomUUID();
        this.dirPath = dirPath;
        this.url = url;
        this.fileName = fileName;
        this.mediaName = mediaName;
        this.mediatype = mediatype;
        this.mediaId = mediaId;
        this.mediaBackdrop = mediaBackdrop;
        this.refer = refer;
    }

    public void setNumPieces(int numPieces) {
        this.numPieces = numPieces;
    }
}
