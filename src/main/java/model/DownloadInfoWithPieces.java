/*
 * Pairs one download with its pieces; both fields are null until filled.
 */
package model;

import java.util.List;

/**
 * A DownloadInfo row with all its DownloadPiece rows, as DownloadInfoWithPiecesQuery builds it.
 */
public class DownloadInfoWithPieces {
    public DownloadInfo info;
    public List<DownloadPiece> pieces;
}
