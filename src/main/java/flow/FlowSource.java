/*
 * Reads RxJava's buffer size once, when this class loads, into a constant.
 */
package flow;

import io.reactivex.rxjava3.core.Flowable;

/**
 * The default buffer size of flows (RxJava's Flowable.bufferSize()).
 */
public final class FlowSource {
    public static final int bufferSize = Flowable.bufferSize();

    private FlowSource() {
    }
}
