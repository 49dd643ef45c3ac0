/*
 * Builds an androidx PagedList.Config through a small builder whose -1 fields mean unset.
 */
package paging;

import androidx.paging.PagedList;

/**
 * How a paged list loads: page size, first load size, prefetch distance and placeholders. Config
 * carries the library's PagedList.Config that the builder's values make.
 */
public final class PagingConfig {

    public static final class Config {
        public final PagedList.Config config;

        public Config(PagedList.Config config) {
            this.config = config;
        }

        public static final class Builder {
            public boolean enablePlaceholders = true;
            /**
             * setPageSize must run before build, since -1 would reach the library builder, which
             * refuses a page size below 1.
             */
            public int pageSize = -1;
            /**
             * initialLoadSize and prefetchDistance have no setters; assign the fields directly.
             * Any value below 0 leaves the library's own default in place.
             */
            public int initialLoadSize = -1;
            public int prefetchDistance = -1;

            public Builder setPageSize(int pageSize) {
                if (pageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                this.pageSize = pageSize;
                return this;
            }

            public Config build() {
                PagedList.Config.Builder builder = new PagedList.Config.Builder()
                        .setPageSize(pageSize)
                        .setEnablePlaceholders(enablePlaceholders);
                // 0 counts as set here: prefetchDistance = 0 is passed on, while -1 is skipped.
                if (initialLoadSize >= 0) {
                    builder.setInitialLoadSizeHint(initialLoadSize);
                }
                if (prefetchDistance >= 0) {
                    builder.setPrefetchDistance(prefetchDistance);
                }
                return new Config(builder.build());
            }
        }
    }
}
