/*
 * Adds entryName, which holds the same value as the inherited fileName because both are read from
 * the same header.
 */
package zip.result;

import net.lingala.zip4j.model.FileHeader;

import java.io.File;

/**
 * An entry of a subtitle archive as the archive's entry list hands it out: also its name in the
 * archive (entryName).
 */
public class ZipResultItem extends ZipResult {
    public final String entryName;

    public ZipResultItem(File archive, FileHeader entry) {
        super(archive, entry);
        this.entryName = entry.getFileName();
    }
}
