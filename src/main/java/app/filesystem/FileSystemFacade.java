/*
 * Gives the download-folder settings one interface over two kinds of folder URI. Resolver.forUri
 * returns a TreeHandler for content URIs and a FileHandler for every other scheme, including a
 * missing one. Through either handler, register keeps access to the folder and describe gives its
 * display name. The handlers are inner classes and share the facade's context.
 */
package app.filesystem;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * The folders downloads go to, as the storage settings see them: resolver picks the handler of a
 * folder's kind (a plain file:// folder or a document tree the user picked), which keeps access
 * to it (register) and names it for the settings' summary (describe).
 */
public final class FileSystemFacade {
    public final Context context;
    public final Resolver resolver;

    public FileSystemFacade(Context context) {
        // Only the application context is kept, so the facade holds no reference to the activity
        // or view that created it.
        this.context = context.getApplicationContext();
        this.resolver = new Resolver();
    }

    public interface Handler {
        void register(Uri uri);

        String describe(Uri uri);
    }

    public final class Resolver {

        public Handler forUri(Uri uri) {
            return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? new TreeHandler() : new FileHandler();
        }
    }

    /**
     * A file:// folder: nothing to keep, its path names it.
     */
    public final class FileHandler implements Handler {
        @Override
        public void register(Uri uri) {
        }

        @Override
        public String describe(Uri uri) {
            return uri.getPath();
        }
    }

    /**
     * A picked document tree: the read and write grant is kept across restarts, and the folder's
     * own name (or the URI when the provider gives none) names it.
     */
    public final class TreeHandler implements Handler {
        @Override
        public void register(Uri uri) {
            // Keeping the grant requires the URI to come from a picker that offered a persistable
            // grant; otherwise the resolver throws SecurityException.
            context.getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        @Override
        public String describe(Uri uri) {
            DocumentFile tree = DocumentFile.fromTreeUri(context, uri);
            String name = tree == null ? null : tree.getName();
            return name != null ? name : uri.toString();
        }
    }
}
