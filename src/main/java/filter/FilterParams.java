package filter;

import sorting.SortComparator;

/**
 * What a filtered list applies on top of its predicate: the order its items are sorted in.
 */
public class FilterParams {
    public SortComparator sortFunction;
}
