package hh;

/**
 * R8 name of Dagger's Factory: a provider of one binding, itself usable as an upstream provider.
 */
public interface d_2<T> extends fj.a_2<T>, dagger.internal.Factory<T> {
}
