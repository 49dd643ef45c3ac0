/*
 * Implements StorageProvider for file URIs by turning each URI's path into a java.io.File. Length,
 * names, free space and deletion come straight from File, and streams are opened through
 * DocumentStream with the kept context.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * StorageProvider for file URIs, working on the java.io.File at the URI's path.
 */
public final class FileStorageProvider implements StorageProvider {

    public final Context context;

    public FileStorageProvider(Context context) {
        this.context = context;
    }

    @Override
    public Uri findChild(String fileName, Uri uri, boolean create) {
        // With create set, a missing child is made as a directory. The result is null when the
        // child still does not exist afterwards, for example when mkdir failed.
        File child = new File(uri.getPath(), fileName);
        if (!child.exists() && create) {
            child.mkdir();
        }
        return child.exists() ? Uri.fromFile(child) : null;
    }

    @Override
    public long getAvailableSpace(Uri uri) {
        // Usable space of the volume that holds the path; File returns 0 when the path names no
        // partition.
        return new File(uri.getPath()).getUsableSpace();
    }

    @Override
    public long getLength(Uri uri) {
        return new File(uri.getPath()).length();
    }

    @Override
    public String getName(Uri uri) {
        return new File(uri.getPath()).getName();
    }

    @Override
    public String getFileName(Uri uri) {
        return new File(uri.getPath()).getName();
    }

    @Override
    public boolean deleteFile(Uri uri) {
        return new File(uri.getPath()).delete();
    }

    @Override
    public DocumentStream openStream(Uri uri) {
        return new DocumentStream(context, uri);
    }

    /**
     * File URIs carry no grants, so there is nothing to keep.
     */
    @Override
    public void takePermission(Uri uri) {
    }
}
