/*
 * Holds two reusable RxJava function objects: SortingFunction, a map step that sorts each emitted
 * list, and ErrorHandler, shared through DEFAULT_ERROR_HANDLER, which forwards errors to
 * RxJavaPlugins.
 */
package streamfunctions;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stream steps the download lists share: a list sorter and the error handler used where a
 * caller gives none.
 */
public final class StreamFunctions {
    public static final ErrorHandler DEFAULT_ERROR_HANDLER = new ErrorHandler();

    private StreamFunctions() {
    }

    /**
     * A sorted copy of each list, by the comparator.
     */
    public static final class SortingFunction<T> implements Function<List<T>, List<T>> {
        public final Comparator<? super T> comparator;

        public SortingFunction(Comparator<? super T> comparator) {
            this.comparator = comparator;
        }

        @Override
        public List<T> apply(List<T> list) {
            // Copies first, so the emitted list is never reordered and an unmodifiable list can
            // still be sorted; List.sort is stable, so equal items keep their order, and an empty
            // list gives an empty copy.
            List<T> sorted = new ArrayList<>(list);
            sorted.sort(comparator);
            return sorted;
        }
    }

    /**
     * Hands an error nobody handles to RxJava's global error handler.
     */
    public static final class ErrorHandler implements Consumer<Throwable> {
        @Override
        public void accept(Throwable error) {
            // RxJavaPlugins.onError calls the installed global handler if one is set; with none,
            // it prints the error and passes it to the current thread's uncaught-exception
            // handler.
            RxJavaPlugins.onError(error);
        }
    }
}
