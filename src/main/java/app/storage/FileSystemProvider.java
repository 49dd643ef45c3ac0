/*
 * Lazily builds one DefaultFileSystem for the whole process on the application context and hands
 * that same instance to every caller.
 */
package app.storage;

import android.content.Context;

/**
 * Hands out the app's one FileSystem, made on first use with the application context.
 */
public final class FileSystemProvider {

    private static volatile FileSystem fileSystem;

    private FileSystemProvider() {
    }

    public static FileSystem getFileSystem(Context context) {
        // Double-checked locking: the field is volatile, so the built instance is visible to all
        // threads and only the first callers take the lock.
        if (fileSystem == null) {
            synchronized (FileSystemProvider.class) {
                if (fileSystem == null) {
                    fileSystem = new DefaultFileSystem(context.getApplicationContext());
                }
            }
        }
        return fileSystem;
    }
}
