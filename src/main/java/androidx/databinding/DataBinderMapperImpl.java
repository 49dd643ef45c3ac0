/*
 * Combines the app's generated binding mapper with the adapters library's, so layout lookups
 * search both through one merged mapper.
 */
package androidx.databinding;

/**
 * Mapper that DataBindingUtil creates in its static initialiser: the app's own mapper and the
 * adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalmerix.DataBinderMapperImpl());
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
