/*
 * Pairs an archive with the header of one of its entries and stores the entry's name, read once at
 * construction.
 */
package zip.result;

import net.lingala.zip4j.model.FileHeader;

import java.io.File;

/**
 * One entry of a subtitle archive: the archive and the entry's header in it.
 */
public class ZipResult {
    public final File archive;
    public final FileHeader entry;
    /** The entry's name in the archive. */
    public final String fileName;

    public ZipResult(File archive, FileHeader entry) {
        this.archive = archive;
        this.entry = entry;
        this.fileName = entry.getFileName();
    }
}
