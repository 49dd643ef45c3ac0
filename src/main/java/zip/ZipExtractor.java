/*
 * Wraps zip4j's ZipFile around a File and opens a new ZipFile for each call. entries lists this
 * archive's file entries as ZipResultItem values. find and findEntry search another archive for an
 * entry named after this file. The extract methods unpack either a found item beside its own
 * archive or an entry of this archive into a chosen folder under a chosen name. zip4j failures
 * reach callers as ZipException.
 */
package zip;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zip.result.ZipResultItem;

/**
 * Unpacks downloaded subtitle archives (zip4j). It is made over an archive; made over a bare
 * name ("subs.zip"), find looks for an entry of that name inside another archive.
 */
public final class ZipExtractor {
    public final File file;

    public ZipExtractor(File file) {
        this.file = file;
    }

    public ZipExtractor(String path) {
        this(new File(path));
    }

    /** The archive's entries, folders left out. */
    public List<ZipResultItem> entries() throws ZipException {
        List<ZipResultItem> items = new ArrayList<>();
        // Directory headers are dropped, so only file entries come back, each paired with this
        // archive.
        for (FileHeader header : new ZipFile(file).getFileHeaders()) {
            if (!header.isDirectory()) {
                items.add(new ZipResultItem(file, header));
            }
        }
        return items;
    }

    /**
     * The entry named like this extractor's file inside the archive at archivePath (an archive
     * packed in the download), or null when it holds none.
     */
    public ZipResultItem find(String archivePath) throws ZipException {
        File archive = new File(archivePath);
        // A missing path or a directory yields null before zip4j opens anything.
        if (!archive.isFile()) {
            return null;
        }
        // Only the last path segment is matched: an extractor over "/cache/subs.zip" looks for the
        // entry "subs.zip".
        FileHeader header = new ZipFile(archive).getFileHeader(file.getName());
        return header == null ? null : new ZipResultItem(archive, header);
    }

    public ZipResultItem findEntry(String archivePath) throws ZipException {
        return find(archivePath);
    }

    /** Unpacks item beside its archive, under its own name. */
    public void extract(ZipResultItem item) throws ZipException {
        // The absolute form guarantees a parent even for a relative archive path, so an archive at
        // "/d/subs.zip" unpacks into "/d".
        String destination = item.archive.getAbsoluteFile().getParent();
        new ZipFile(item.archive).extractFile(item.entry, destination);
    }

    /** Unpacks entry of this archive into destDir as newName. */
    public void extract(FileHeader entry, String destDir, String newName) throws ZipException {
        new ZipFile(file).extractFile(entry, destDir, newName);
    }

    /** Unpacks the entry named entryName of this archive into destDir as newName. */
    public void extract(String entryName, String destDir, String newName) throws ZipException {
        // Same as extractFile; both resolve the entry by its name through zip4j.
        extractFile(entryName, destDir, newName);
    }

    /** Unpacks the entry named entryName of this archive into destDir as newName. */
    public void extractFile(String entryName, String destDir, String newName) throws ZipException {
        new ZipFile(file).extractFile(entryName, destDir, newName);
    }
}
