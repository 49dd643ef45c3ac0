/*
 * Without the throws clause, callers of accept need not catch Throwable.
 */
package functions;

/**
 * Takes one value; an RxJava consumer that throws nothing checked.
 */
public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
    @Override
    void accept(T t);
}
