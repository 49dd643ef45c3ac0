package storage;

import java.io.File;

/**
 * Checks on the files of downloads.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * Whether a file is at path (false for a null path).
     */
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
