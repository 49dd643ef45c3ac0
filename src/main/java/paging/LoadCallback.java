package paging;

/**
 * The callback a load before or after a key reports to: the adjacent key and the page.
 */
public abstract class LoadCallback<K, V> extends PageKeyedDataSource.KeyedCallback<K, V> {
}
