/*
 * Checks that resolveProvider picks a provider class by URI scheme. It also checks that the file
 * provider looks up, creates and deletes a child directory inside the application's cache
 * directory.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageProvidersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void resolvesProviderByScheme() {
        EcdsaSigner resolver = new EcdsaSigner(context);
        // content URIs map to DocumentStorageProvider and file URIs to FileStorageProvider; any
        // other scheme, here http, throws IllegalArgumentException.
        assertTrue(resolver.resolveProvider(Uri.parse("content://docs/tree/1")) instanceof DocumentStorageProvider);
        assertTrue(resolver.resolveProvider(Uri.parse("file:///sdcard/Download")) instanceof FileStorageProvider);
        try {
            resolver.resolveProvider(Uri.parse("http://host/file"));
            // The catch below does not catch AssertionError, so reaching this line fails the test.
            throw new AssertionError("http resolved");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void fileProviderFindsCreatesAndDeletesChild() throws Exception {
        File dir = context.getCacheDir();
        Uri dirUri = Uri.fromFile(dir);
        FileStorageProvider provider = (FileStorageProvider) new EcdsaSigner(context).resolveProvider(dirUri);

        // With create false, a missing child gives null; with true, it is made as a directory and
        // its URI is returned. This assumes no "movies" entry exists yet.
        assertNull(provider.findChild("movies", dirUri, false));
        Uri child = provider.findChild("movies", dirUri, true);
        assertEquals("movies", provider.getName(child));
        assertTrue(new File(dir, "movies").isDirectory());
        assertTrue(provider.deleteFile(child));
        assertFalse(new File(dir, "movies").exists());
    }
}
