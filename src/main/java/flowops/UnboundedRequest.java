/*
 * A stateless singleton for the onSubscribe slot. Requesting Long.MAX_VALUE lifts backpressure, so
 * the source may push freely.
 */
package flowops;

import io.reactivex.rxjava3.functions.Consumer;

import org.reactivestreams.Subscription;

/**
 * On subscribe, asks the flow for every value it will ever have.
 */
public enum UnboundedRequest implements Consumer<Subscription> {
    INSTANCE;

    @Override
    public void accept(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }
}
