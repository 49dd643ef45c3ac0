/*
 * Holds the context and URI of one document in final fields, carrying both together without any
 * behavior.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;

/**
 * The document a StorageProvider hands out for reading or writing, named by its URI.
 */
public final class DocumentStream {

    public final Context context;

    public final Uri uri;

    public DocumentStream(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
}
