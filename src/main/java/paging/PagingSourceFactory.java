/*
 * Holds a flow and a provider; GenrePager takes its library factory from provider alone.
 */
package paging;

import flow.Flow;

/**
 * The source factory a pager builds its lists from, with the flow its loads run on.
 */
public final class PagingSourceFactory<K, V> {
    public final Flow flow;
    public final PagingSourceProvider<K, V> provider;

    public PagingSourceFactory(Flow flow, PagingSourceProvider<K, V> provider) {
        this.flow = flow;
        this.provider = provider;
    }
}
