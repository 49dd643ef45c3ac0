/*
 * Tests that DelegatingFactory builds calls from the client its supplier returns. Also tests that
 * InstanceRegistry hands out one shared ManagedInstance whose refresh is held back while its
 * source flag is set.
 */
package instances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

public class InstancesTest {

    @Test
    public void delegatingFactoryBuildsCallsWithTheProvidedClient() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url("http://127.0.0.1/ping").build();
        Call call = new DelegatingFactory(() -> client).newCall(request);
        assertSame(request, call.request());
    }

    @Test
    public void registryKeepsOneInstanceAndRefreshWaitsWhileSuspended() {
        ManagedInstance instance = InstanceRegistry.getInstance();
        assertSame(instance, InstanceRegistry.getInstance());
        // The instance is shared, so counts are taken relative to the value found here.
        int before = instance.refreshCount;

        instance.source.set(true);
        new RefreshRunnable(instance).run();
        assertEquals(before, instance.refreshCount);

        instance.pending.set(true);
        new ResetRunnable(instance).run();
        assertFalse(instance.pending.get());
        assertEquals(before + 1, instance.refreshCount);
        // Clears the flag again, since later users get this same instance.
        instance.source.set(false);
    }
}
