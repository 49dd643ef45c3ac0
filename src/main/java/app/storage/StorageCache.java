/*
 * Keeps one process-wide StorageCache holding a context, created lazily by getInstance. It also
 * holds a static LRU of up to 1000 DocumentFile entries shared by every caller.
 */
package app.storage;

import android.content.Context;
import android.util.LruCache;

import androidx.documentfile.provider.DocumentFile;

public final class StorageCache {

    /**
     * volatile lets the unsynchronized first check see a fully built instance.
     */
    public static volatile StorageCache instance;

    public final Context context;

    /**
     * The cache counts entries, not bytes; past 1000 entries the least recently used one is
     * evicted.
     */
    public static final LruCache<String, DocumentFile> cache = new LruCache<>(1000);

    public StorageCache(Context context) {
        this.context = context;
    }

    public static StorageCache getInstance(Context context) {
        if (instance == null) {
            synchronized (StorageCache.class) {
                // Only the first context passed in is kept, and later calls ignore their argument.
                if (instance == null) {
                    instance = new StorageCache(context);
                }
            }
        }
        return instance;
    }
}
