package app.storage;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The download folders as the downloader sees them: a file is named by its folder URI and its
 * name, whatever storage (file or document tree) the folder lives on.
 */
public interface FileSystem {

    /**
     * The URI of the file named fileName in the folder dir, or null when there is none.
     */
    Uri getFileUri(Uri dir, String fileName) throws FileNotFoundException;

    /**
     * Opens the file at uri for reading.
     */
    InputStream openInput(Uri uri) throws IOException;
}
