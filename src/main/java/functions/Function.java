/*
 * Without the throws clause, callers of apply need no try around it.
 */
package functions;

/**
 * Maps one value to another; an RxJava function that throws nothing checked.
 */
public interface Function<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
    @Override
    R apply(T t);
}
