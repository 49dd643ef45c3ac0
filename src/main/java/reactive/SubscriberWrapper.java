/*
 * Pass-through subscriber that relays every signal from upstream to downstream and also acts as
 * the subscription downstream receives.
 */
package reactive;

import io.reactivex.rxjava3.core.FlowableSubscriber;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SubscriberWrapper<T> implements FlowableSubscriber<T>, Subscriber<T>, Subscription {
    public final Subscriber<? super T> downstream;
    public Subscription upstream;

    public SubscriberWrapper(Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription s) {
        this.upstream = s;
        // Handing itself rather than s to downstream routes downstream's request and cancel calls
        // here; upstream is stored first so those calls can reach it.
        downstream.onSubscribe(this);
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }
}
