/*
 * Declares the three loads of a page-keyed source, with the params and callbacks they use;
 * LibrarySource adapts an implementation to androidx.paging.
 */
package paging;

import java.util.List;

/**
 * Pages keyed by the key each page names for its neighbours. Keyed callbacks take the key first
 * and the items second; the initial callback takes the items and then the next key.
 */
public abstract class PageKeyedDataSource<K, V> extends DataSource<K, V> {

    /**
     * Answers the first load; reporting a null next key means no page follows.
     */
    public abstract void loadInitial(LoadInitialParams<K> params, InitialLoadCallback<K, V> callback);

    public abstract void loadBefore(LoadParams<K> params, LoadCallback<K, V> callback);

    /**
     * Loads the page after params.key; the key passed to the callback is the page after that one,
     * or null at the end.
     */
    public abstract void loadAfter(LoadParams<K> params, LoadCallback<K, V> callback);

    public static class LoadInitialParams<K> {
        public final int requestedLoadSize;
        public final boolean placeholdersEnabled;

        public LoadInitialParams(int requestedLoadSize, boolean placeholdersEnabled) {
            this.requestedLoadSize = requestedLoadSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }
    }

    public static class LoadParams<K> {
        /**
         * The key that the neighbouring page reported for this page.
         */
        public final K key;
        public final int requestedLoadSize;

        public LoadParams(K key, int requestedLoadSize) {
            this.key = key;
            this.requestedLoadSize = requestedLoadSize;
        }
    }

    public abstract static class InitialCallback<K, V> {
        public abstract void onResult(List<V> data, K nextPageKey);
    }

    public abstract static class KeyedCallback<K, V> {
        public abstract void onResult(K adjacentPageKey, List<V> data);
    }
}
