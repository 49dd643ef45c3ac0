package predicates;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Which items of a list stay in it (the download list's status filter, for one).
 */
public interface ItemPredicate<T> extends Predicate<T> {
}
