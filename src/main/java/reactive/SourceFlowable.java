package reactive;

import flow.SourceEmitter;
import observable.SourceBase;
import streams.StreamSubscriber;

/**
 * Each subscriber gets its own new wrapper, and the source is subscribed once per subscriber.
 */
public final class SourceFlowable<T> extends SourceBase<T> {
    public final SourceEmitter<T> source;
    public static final SourceFlowable<Object> EMPTY = new SourceFlowable<>(null);

    public SourceFlowable(SourceEmitter<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(StreamSubscriber<? super T> s) {
        SubscriberWrapper<T> wrapper = new SubscriberWrapper<>(s);
        source.subscribe(wrapper);
    }
}
