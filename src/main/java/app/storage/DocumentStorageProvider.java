/*
 * Serves storage operations for content URIs through the document framework. It keeps DocumentFile
 * lookups in the shared StorageCache LRU, so repeated calls on the same URI reuse an earlier
 * lookup. Lookups by child name are keyed by the parent URI plus the name, while length and name
 * lookups are keyed by the URI string alone. Deleting a document evicts every cached entry that
 * points at it. Most methods first obtain StorageCache.getInstance, whose context resolves
 * documents.
 */
package app.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.system.Os;
import android.system.StructStatVfs;
import android.util.LruCache;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

public final class DocumentStorageProvider implements StorageProvider {

    public final Context context;

    public DocumentStorageProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns the URI of the child named fileName under the tree uri, or null when it is absent.
     * For example, uri U and fileName clips give the cache key U/clips, since File.separator is /
     * on Android.
     */
    @Override
    public Uri findChild(String fileName, Uri uri, boolean create) {
        StorageCache storageCache = StorageCache.getInstance(context);
        String key = uri + File.separator + fileName;
        LruCache<String, DocumentFile> cache = StorageCache.cache;
        DocumentFile entry = cache.get(key);
        if (entry == null) {
            String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
            Context cacheContext = storageCache.context;
            // A document URI names its own document, while a bare tree URI falls back to the
            // tree's root document.
            String documentId = DocumentsContract.isDocumentUri(cacheContext, uri) ? DocumentsContract.getDocumentId(uri) : treeDocumentId;
            DocumentFile parent = DocumentFile.fromTreeUri(cacheContext, DocumentsContract.buildDocumentUriUsingTree(uri, documentId));
            // Find the child by name, create it when asked, and keep it only if it exists.
            try {
                entry = null;
                // Children are scanned linearly, and the first exact, case-sensitive name match
                // wins.
                for (DocumentFile child : parent.listFiles()) {
                    if (fileName.equals(child.getName())) {
                        entry = child;
                        break;
                    }
                }
                if (entry == null && create) {
                    // When create is set, only a directory is made here, never a plain file.
                    entry = parent.createDirectory(fileName);
                }
                // A result that does not exist is dropped, so it is neither returned nor cached.
                if (entry == null || !entry.exists()) {
                    entry = null;
                }
            } catch (UnsupportedOperationException e) {
                // An UnsupportedOperationException from the DocumentFile calls yields null rather
                // than propagating.
                entry = null;
            }
            // Misses are not cached, so a later call looks again.
            if (entry != null) {
                cache.put(key, entry);
            }
        }
        return entry == null ? null : entry.getUri();
    }

    @Override
    public long getAvailableSpace(Uri uri) throws IOException {
        ContentResolver contentResolver = context.getContentResolver();
        Context context1 = context;
        StorageCache.getInstance(context1);
        // The tree root document is opened read-only just to query its file system;
        // try-with-resources closes the descriptor on every path.
        try (ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)), "r")) {
            if (parcelFileDescriptor == null) {
                // -1 signals that no descriptor could be opened.
                return -1;
            }
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            long availableBlocks;
            long blockSize;
            try {
                StructStatVfs stat = Os.fstatvfs(fileDescriptor);
                availableBlocks = stat.f_bavail;
                blockSize = stat.f_bsize;
            } catch (Exception e) {
                // Errors from fstatvfs, such as ErrnoException, are rethrown as IOException.
                throw new IOException(e);
            }
            // Free space is the number of blocks available to unprivileged callers times the block
            // size; for example, 1000 blocks of 4096 bytes give 4096000 bytes.
            return availableBlocks * blockSize;
        }
    }

    @Override
    public long getLength(Uri uri) {
        StorageCache storageCache = StorageCache.getInstance(context);
        String key = uri.toString();
        LruCache<String, DocumentFile> cache = StorageCache.cache;
        // getLength and getFileName cache a single-document DocumentFile, and getName a tree one,
        // under the same key. Whichever method runs first decides the entry type the others reuse.
        DocumentFile entry = cache.get(key);
        if (entry == null) {
            // A single-document DocumentFile is enough to read the length of one URI.
            entry = DocumentFile.fromSingleUri(storageCache.context, uri);
            cache.put(key, entry);
        }
        entry.getName();
        entry.getType();
        long length = entry.length();
        entry.lastModified();
        return length;
    }

    @Override
    public String getName(Uri uri) {
        StorageCache storageCache = StorageCache.getInstance(context);
        String key = uri.toString();
        LruCache<String, DocumentFile> cache = StorageCache.cache;
        DocumentFile entry = cache.get(key);
        if (entry == null) {
            String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
            Context cacheContext = storageCache.context;
            String documentId = DocumentsContract.isDocumentUri(cacheContext, uri) ? DocumentsContract.getDocumentId(uri) : treeDocumentId;
            entry = DocumentFile.fromTreeUri(cacheContext, DocumentsContract.buildDocumentUriUsingTree(uri, documentId));
            cache.put(key, entry);
        }
        String name = entry.getName();
        entry.getType();
        entry.length();
        entry.lastModified();
        // When the provider reports no display name, the URI path is returned instead.
        return name == null ? uri.getPath() : name;
    }

    @Override
    public String getFileName(Uri uri) {
        StorageCache storageCache = StorageCache.getInstance(context);
        String key = uri.toString();
        LruCache<String, DocumentFile> cache = StorageCache.cache;
        DocumentFile entry = cache.get(key);
        if (entry == null) {
            entry = DocumentFile.fromSingleUri(storageCache.context, uri);
            cache.put(key, entry);
        }
        String name = entry.getName();
        entry.getType();
        entry.length();
        entry.lastModified();
        // Unlike getName, a missing display name comes back as null here.
        return name;
    }

    @Override
    public boolean deleteFile(Uri uri) throws FileNotFoundException {
        Context context1 = context;
        StorageCache storageCache = StorageCache.getInstance(context1);
        boolean deleted = DocumentsContract.deleteDocument(storageCache.context.getContentResolver(), uri);
        // Eviction runs only after the provider confirms the deletion.
        if (deleted) {
            LruCache<String, DocumentFile> cache = StorageCache.cache;
            // Iterating a snapshot allows entries to be removed from the live cache. Every key is
            // checked because one document can sit under both a child-name key and a URI-string
            // key.
            for (Map.Entry<String, DocumentFile> cached : cache.snapshot().entrySet()) {
                if (uri.equals(cached.getValue().getUri())) {
                    cache.remove(cached.getKey());
                }
            }
        }
        return deleted;
    }

    @Override
    public DocumentStream openStream(Uri uri) {
        // A new stream is built on each call, and nothing is cached.
        return new DocumentStream(context, uri);
    }

    @Override
    public void takePermission(Uri uri) {
        // Persistable read and write access keeps the grant for this URI across app restarts.
        context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
