/*
 * Download listener that opens the fetched archive with zip4j and unpacks every entry into the
 * archive's own folder.
 */
package com.applovin.exoplayer2.callbacks;

import java.io.File;
import java.util.List;

import app.player.ads.SubtitleSelector;
import app.ui.SubtitleDownloader;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

/**
 * Unpacks a downloaded subtitle archive (subs.zip) beside itself, where the subtitle loaders the
 * selector schedules look for the chosen entry's file.
 */
public final class SubtitleArchiveCallback implements SubtitleDownloader.DownloadListener {
    public final int index;
    public final SubtitleSelector selector;
    public final List entries;

    public SubtitleArchiveCallback(int index, SubtitleSelector selector, List entries) {
        this.index = index;
        this.selector = selector;
        this.entries = entries;
    }

    @Override
    public void onDownloaded(File file) throws ZipException {
        try (ZipFile archive = new ZipFile(file)) {
            // Everything is unpacked, not only the chosen entry, and existing files in the folder
            // may be overwritten.
            archive.extractAll(file.getParent());
        } catch (java.io.IOException e) {
            // Any IOException, including one from closing the archive, reaches the caller wrapped
            // as a ZipException.
            throw new ZipException(e);
        }
    }
}
