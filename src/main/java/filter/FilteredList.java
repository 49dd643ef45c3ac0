package filter;

import downloads.DownloadListFilter;

import predicates.ItemPredicate;

/**
 * A list as its screen shows it: the items predicate keeps, then those the filter's own choices
 * keep, mapped and sorted by the filter's sort function (com.applovin.exoplayer2.i.o_2 kind 17
 * builds that pipeline from a list).
 */
public final class FilteredList {
    public final ItemPredicate predicate;
    public final DownloadListFilter params;

    public FilteredList(ItemPredicate predicate, DownloadListFilter params) {
        this.predicate = predicate;
        this.params = params;
    }
}
