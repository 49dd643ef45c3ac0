/*
 * Cannot be instantiated: the private constructor leaves only the nested Listener type to use.
 */
package filters;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * A list's item filter.
 */
public final class ItemFilter {

    private ItemFilter() {
    }

    /**
     * Tells whether an item stays in the filtered stream (FilteredSource's predicate).
     */
    public interface Listener<T> extends Predicate<T> {
    }
}
