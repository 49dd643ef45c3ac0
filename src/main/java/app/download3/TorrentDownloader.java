/*
 * A holder that cannot be instantiated, with one shared static status field.
 */
package app.download3;

/**
 * The torrent side of the downloads, which this app does not have: its status stays 0 (idle).
 */
public final class TorrentDownloader {
    public static int status;

    private TorrentDownloader() {
    }
}
