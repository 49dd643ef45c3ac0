/*
 * Wraps an executor in a new Flow on each call.
 */
package flow;

import java.util.concurrent.Executor;

public final class FlowHelper {

    private FlowHelper() {
    }

    public static Flow toFlow(Executor executor) {
        return new Flow(executor);
    }
}
