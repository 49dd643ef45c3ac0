/*
 * Static wrapper over Transformations.switchMap: for each new source value, the returned live data
 * drops the LiveData it was following and follows the one the function returns.
 */
package androidx.lifecycle;

import androidx.arch.core.util.Function;

/**
 * The R8 name the code uses for Transformations: c is switchMap, a live data that follows the one
 * the function picks for each value of the source.
 */
public final class h1_2 {

    private h1_2() {
    }

    public static <X, Y> LiveData<Y> c(LiveData<X> source, Function<X, LiveData<Y>> switchMapFunction) {
        return Transformations.switchMap(source, value -> switchMapFunction.apply(value));
    }
}
