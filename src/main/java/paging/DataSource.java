/*
 * Pairs the project's source type with a factory that the androidx paging library can call.
 */
package paging;

/**
 * A source of pages that the library's paged lists load from. Factory.asLibraryFactory hands each
 * source it creates to androidx.paging through LibrarySource.
 */
public abstract class DataSource<K, V> {

    public abstract static class Factory<K, V> {
        public abstract DataSource<K, V> create();

        public androidx.paging.DataSource.Factory<K, V> asLibraryFactory() {
            return new androidx.paging.DataSource.Factory<K, V>() {
                @Override
                public androidx.paging.DataSource<K, V> create() {
                    // Each library request gets a fresh source from create. Because of the cast,
                    // the factory must create a PageKeyedDataSource, or this throws
                    // ClassCastException.
                    return new LibrarySource<>((PageKeyedDataSource<K, V>) Factory.this.create());
                }
            };
        }
    }
}
