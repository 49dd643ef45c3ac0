/*
 * Builds the Flowable once, in the constructor, from a source and a backpressure mode. Each
 * subscribe call runs the source again for a new LambdaSubscriber and returns a handle that
 * cancels it.
 */
package flowops;

import flow.BackpressureMode;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import org.reactivestreams.Subscription;

import reactive.DisposableHandle;

/**
 * A flow whose values come from an emitter the source fills (RxJava's Flowable.create), with
 * the given backpressure mode.
 */
public final class CreatedFlow<T> {
    public final Flowable<T> flowable;

    public CreatedFlow(FlowableOnSubscribe<T> source, BackpressureMode mode) {
        this.flowable = Flowable.create(source, mode.strategy);
    }

    public DisposableHandle subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                                      Consumer<? super Subscription> onSubscribe) {
        // Completion is ignored through the empty action. onSubscribe must request values, as
        // UnboundedRequest does, or none arrive.
        LambdaSubscriber<T> subscriber = new LambdaSubscriber<>(onNext, onError, Functions.EMPTY_ACTION, onSubscribe);
        flowable.subscribe(subscriber);
        return new DisposableHandle(subscriber);
    }
}
