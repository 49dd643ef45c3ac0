package streams;

import io.reactivex.rxjava3.core.Single;

/**
 * A stream that ends in one value.
 */
public abstract class ValueStream<T> extends Single<T> {
}
