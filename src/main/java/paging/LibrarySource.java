/*
 * Adapts a project PageKeyedDataSource to androidx.paging. Each library load is copied into the
 * project's params type, and each project callback is turned back into the library's, with
 * arguments reordered where the two differ.
 */
package paging;

import java.util.List;

/**
 * The androidx.paging source over one of the project's page-keyed sources: each load is handed on,
 * and each result goes back to the library's callback.
 */
public final class LibrarySource<K, V> extends androidx.paging.PageKeyedDataSource<K, V> {
    public final PageKeyedDataSource<K, V> source;

    public LibrarySource(PageKeyedDataSource<K, V> source) {
        this.source = source;
    }

    @Override
    public void loadInitial(androidx.paging.PageKeyedDataSource.LoadInitialParams<K> params,
                            androidx.paging.PageKeyedDataSource.LoadInitialCallback<K, V> callback) {
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(params.requestedLoadSize, params.placeholdersEnabled),
                new paging.InitialLoadCallback<K, V>() {
                    @Override
                    public void onResult(List<V> data, K nextPageKey) {
                        // The project's initial callback has no previous key, so null is passed,
                        // and the library never asks for a page before the first.
                        callback.onResult(data, null, nextPageKey);
                    }
                });
    }

    @Override
    public void loadBefore(androidx.paging.PageKeyedDataSource.LoadParams<K> params,
                           androidx.paging.PageKeyedDataSource.LoadCallback<K, V> callback) {
        source.loadBefore(new PageKeyedDataSource.LoadParams<>(params.key, params.requestedLoadSize), forward(callback));
    }

    @Override
    public void loadAfter(androidx.paging.PageKeyedDataSource.LoadParams<K> params,
                          androidx.paging.PageKeyedDataSource.LoadCallback<K, V> callback) {
        source.loadAfter(new PageKeyedDataSource.LoadParams<>(params.key, params.requestedLoadSize), forward(callback));
    }

    /**
     * Swaps the argument order: the project reports (key, data) and the library takes (data, key),
     * so onResult(3, list) becomes callback.onResult(list, 3).
     */
    public static <K, V> paging.LoadCallback<K, V> forward(androidx.paging.PageKeyedDataSource.LoadCallback<K, V> callback) {
        return new paging.LoadCallback<K, V>() {
            @Override
            public void onResult(K adjacentPageKey, List<V> data) {
                callback.onResult(data, adjacentPageKey);
            }
        };
    }
}
