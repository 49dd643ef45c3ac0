/*
 * Single-method callback, usable as a lambda, that receives items one by one.
 */
package callbacks;

/**
 * Takes one item at a time.
 */
public interface ItemCallback<T> {
    void accept(T item);
}
