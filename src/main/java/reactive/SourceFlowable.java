/*
 * Flowable that forwards each subscription to a wrapped Publisher through a pass-through
 * SubscriberWrapper.
 */
package reactive;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class SourceFlowable<T> extends Flowable<T> {
    public final Publisher<T> source;
    public static final SourceFlowable<Object> EMPTY = new SourceFlowable<>(null);

    public SourceFlowable(Publisher<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        // The wrapper, not the subscriber itself, is what the source sees.
        SubscriberWrapper<T> wrapper = new SubscriberWrapper<>(s);
        source.subscribe(wrapper);
    }
}
