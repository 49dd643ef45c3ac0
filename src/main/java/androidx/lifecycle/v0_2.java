/*
 * Bridges a reactive-streams Publisher into LiveData. When the live data gains its first active
 * observer, onActive subscribes anew. The AtomicReference holds the one current Subscription, and
 * onInactive takes it and cancels it. Values arrive through postValue, so they may come from any
 * thread.
 */
package androidx.lifecycle;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The R8 name the code uses for the live data of a reactive-streams publisher
 * (LiveDataReactiveStreams.fromPublisher; lifecycle-reactivestreams is not served here): while
 * observed it subscribes to the publisher and posts each value; when no longer observed it cancels.
 */
public class v0_2<T> extends LiveData<T> {
    public final Publisher<T> publisher;
    public final AtomicReference<Subscription> subscription = new AtomicReference<>();

    public v0_2(Publisher<T> publisher) {
        this.publisher = publisher;
    }

    @Override
    protected void onActive() {
        super.onActive();
        publisher.subscribe(new Subscriber<T>() {
            @Override
            public void onSubscribe(Subscription s) {
                // compareAndSet admits only the first subscription. A second one that arrives
                // while another is still held is cancelled at once instead of requesting items.
                if (subscription.compareAndSet(null, s)) {
                    s.request(Long.MAX_VALUE);
                } else {
                    s.cancel();
                }
            }

            @Override
            public void onNext(T item) {
                postValue(item);
            }

            @Override
            public void onError(Throwable t) {
                // Clearing the slot after an error or completion lets the next onActive
                // subscription pass compareAndSet.
                subscription.set(null);
            }

            @Override
            public void onComplete() {
                subscription.set(null);
            }
        });
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        Subscription s = subscription.getAndSet(null);
        if (s != null) {
            s.cancel();
        }
    }
}
