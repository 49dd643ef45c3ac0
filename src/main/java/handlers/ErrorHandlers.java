/*
 * Holds RxJava's ON_ERROR_MISSING consumer as DEFAULT_ERROR for subscriptions without an error
 * consumer; the private constructor keeps the class from being instantiated.
 */
package handlers;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * The error handler of a subscription that gave none: the error goes to RxJava's global
 * handler.
 */
public final class ErrorHandlers {
    public static final Consumer<Throwable> DEFAULT_ERROR = Functions.ON_ERROR_MISSING;

    private ErrorHandlers() {
    }
}
