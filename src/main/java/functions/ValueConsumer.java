/*
 * Adds nothing to Consumer; it only gives the type another name.
 */
package functions;

public interface ValueConsumer<T> extends Consumer<T> {
}
