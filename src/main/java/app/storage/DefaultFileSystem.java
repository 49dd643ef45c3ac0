/*
 * Implements FileSystem over Android URIs. getFileUri asks the resolver for the provider matching
 * the folder URI and has that provider look up the named child. openInput reads any URI through
 * the context's ContentResolver. The resolver is built once, from the context, in the constructor.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * FileSystem over the two storage providers: the resolver hands a content URI to the document
 * provider and a file URI to the file provider.
 */
public final class DefaultFileSystem implements FileSystem {

    public final Context context;
    public final EcdsaSigner resolver;

    public DefaultFileSystem(Context context) {
        this.context = context;
        this.resolver = new EcdsaSigner(context);
    }

    @Override
    public Uri getFileUri(Uri dir, String fileName) throws FileNotFoundException {
        // Missing arguments fail as FileNotFoundException before the resolver is consulted.
        if (dir == null || fileName == null) {
            throw new FileNotFoundException("No folder or file name given");
        }
        return resolver.resolveProvider(dir).findChild(fileName, dir, false);
    }

    @Override
    public InputStream openInput(Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        // A null stream is turned into FileNotFoundException, so callers never receive null.
        if (in == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        return in;
    }
}
