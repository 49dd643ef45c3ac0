// A stand-in for a Sentry internal (a hint callback, R8-named). Nothing is reported.
package io.sentry.util;

public final class c_2 {
    public interface a_2 {
        void accept(Object hint);
    }
}
