/*
 * Declaring run without a throws clause lets callers skip catching Throwable.
 */
package functions;

/**
 * Runs once; an RxJava action that throws nothing checked.
 */
public interface Action extends io.reactivex.rxjava3.functions.Action {
    @Override
    void run();
}
