/*
 * Keeps a project factory and a flow. get turns the factory into the library's type, and the flow
 * is only stored.
 */
package paging;

import flow.Flow;

/**
 * Makes the library's source factory for one of the project's source factories; the flow is the
 * one its loads run on.
 */
public final class PagingSourceProvider<K, V> {
    public final Flow flow;
    public final DataSource.Factory<K, V> source;

    public PagingSourceProvider(Flow flow, DataSource.Factory<K, V> source) {
        this.flow = flow;
        this.source = source;
    }

    /**
     * Each call makes a new library factory wrapping the same project factory.
     */
    public androidx.paging.DataSource.Factory<K, V> get() {
        return source.asLibraryFactory();
    }
}
