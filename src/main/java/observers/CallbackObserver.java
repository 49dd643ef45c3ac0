/*
 * Adds nothing to ConsumerPair beyond its name: both consumers go unchanged to ConsumerPair's
 * constructor, so all behaviour is ConsumerPair's.
 */
package observers;

import io.reactivex.rxjava3.functions.Consumer;

import consumers.ConsumerPair;

/**
 * The two-consumer observer that one-value requests are subscribed with: the value goes to
 * onSuccess, an error to onError.
 */
public final class CallbackObserver<T> extends ConsumerPair<T> {

    public CallbackObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super(onSuccess, onError);
    }
}
