/*
 * Checks that VastRequestRegistry finds a request by the id given to its constructor. It also
 * checks that VastEventNotifier and VastRequestNotifier read the request's field g only when they
 * run.
 */
package app.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.explorestack.iab.vast.VastRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vastmodel.VastAd;

@RunWith(RobolectricTestRunner.class)
public class VastHelpersTest {

    @Test
    public void registryFindsRequestById() {
        VastRequest first = new VastRequest("a");
        VastRequest second = new VastRequest("b");
        // The registry's map is static and shared across tests; the values here are null and the
        // keys are still found.
        VastRequestRegistry.requests.put(first, null);
        VastRequestRegistry.requests.put(second, null);
        assertSame(second, VastRequestRegistry.findRequest("b"));
        // An empty id and an unknown id both give null.
        assertNull(VastRequestRegistry.findRequest(""));
        assertNull(VastRequestRegistry.findRequest("c"));
    }

    @Test
    public void notifiersReachTheListenerSetAtRunTime() {
        List<String> calls = new ArrayList<>();
        VastRequest request = new VastRequest("r");
        VastEventNotifier event = new VastEventNotifier(request, new VastAd());
        // Run before any listener is set: nothing is recorded and nothing throws, so g is read at
        // run time, not at construction.
        event.run();
        request.g = new VastRequestListener() {
            @Override
            public void onEvent(VastRequest vastRequest, VastAd vastAd) {
                calls.add("event " + vastRequest.a);
            }

            @Override
            public void onRequestFinished(VastRequest vastRequest) {
                calls.add("finished " + vastRequest.a);
            }
        };
        event.run();
        // The request notifier calls onRequestFinished; both entries print the request's field a,
        // which is "r".
        new VastRequestNotifier(request).run();
        assertEquals(List.of("event r", "finished r"), calls);
    }
}
