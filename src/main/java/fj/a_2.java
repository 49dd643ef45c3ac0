package fj;

/**
 * R8 name of javax.inject.Provider: get() yields the bound instance.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
}
