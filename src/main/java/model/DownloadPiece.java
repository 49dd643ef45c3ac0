/*
 * Tracks one piece's progress as curBytes out of size, with a status and speed set later. infoId
 * links it to its DownloadInfo's id.
 */
package model;

import java.util.UUID;

/**
 * One piece of a download, keyed by its index together with the id of its DownloadInfo.
 */
public class DownloadPiece {
    public int pieceIndex;
    public UUID infoId;
    public long size;
    public long curBytes;
    public int statusCode;
    public String statusMsg;
    public long speed;

    public DownloadPiece(UUID infoId, int pieceIndex, long size, long curBytes) {
        this.infoId = infoId;
        this.pieceIndex = pieceIndex;
        this.size = size;
        this.curBytes = curBytes;
    }
}
