/*
 * Tests for a file directly on the file system with java.io.File, using only the Uri's path; a Uri
 * whose path is not a real folder, such as a content Uri, gives false.
 */
package storage;

import android.net.Uri;

import java.io.File;

/**
 * Checks on the files of downloads.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * Whether the file fileName is in the folder dir (false for a null folder or name).
     */
    public static boolean exists(Uri dir, String fileName) {
        return dir != null && dir.getPath() != null && fileName != null && new File(dir.getPath(), fileName).exists();
    }
}
