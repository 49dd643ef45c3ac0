/*
 * Wraps one BehaviorSubject: screens push a value with emit or publish, and watch it with
 * subscribe, which returns a DisposableHandle around the RxJava subscription.
 */
package events;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import reactive.DisposableHandle;

/**
 * A state that screens watch: each emit replaces the value, and a new watcher gets the latest
 * one at once (RxJava's BehaviorSubject).
 */
public final class BooleanSubject<T> {
    /**
     * Created without a seed value, so a watcher that subscribes before the first emit gets
     * nothing until one arrives.
     */
    public final BehaviorSubject<T> subject = BehaviorSubject.create();

    public void emit(T value) {
        subject.onNext(value);
    }

    /**
     * The same as emit, under the name the file manager uses.
     */
    public void publish(T value) {
        emit(value);
    }

    public DisposableHandle subscribe(Consumer<? super T> consumer) {
        return new DisposableHandle(subject.subscribe(consumer));
    }
}
