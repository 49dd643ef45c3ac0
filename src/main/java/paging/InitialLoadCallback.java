package paging;

/**
 * The callback a first load reports to: the first page and the key of the page after it.
 */
public abstract class InitialLoadCallback<K, V> extends PageKeyedDataSource.InitialCallback<K, V> {
}
