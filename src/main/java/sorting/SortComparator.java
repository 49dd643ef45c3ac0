package sorting;

import java.util.Comparator;

/**
 * The order a list is sorted in (the download list's sort choice, for one).
 */
public interface SortComparator<T> extends Comparator<T> {
}
