package streams;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Decides which items of a stream pass on (FilteredSource's predicate).
 */
public interface StreamCallback<T> extends Predicate<T> {
}
