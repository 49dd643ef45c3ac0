/*
 * The contract each storage backend implements, so callers can find, measure, name, delete, open
 * and keep permission on a URI without knowing its scheme.
 */
package app.storage;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * File operations on one kind of storage URI (DocumentStorageProvider serves content URIs).
 */
public interface StorageProvider {

    Uri findChild(String fileName, Uri uri, boolean create);

    long getAvailableSpace(Uri uri) throws IOException;

    long getLength(Uri uri);

    String getName(Uri uri);

    String getFileName(Uri uri);

    boolean deleteFile(Uri uri) throws FileNotFoundException;

    DocumentStream openStream(Uri uri);

    void takePermission(Uri uri);
}
