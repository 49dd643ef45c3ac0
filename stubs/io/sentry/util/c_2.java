// Stand-in for a Sentry SDK internal (its hint helpers, R8-named; the served io.sentry jar keeps
// them under their real names): b() is the SDK's own hint among a hint's values, a_2 a consumer
// of a hint value.
package io.sentry.util;

public final class c_2 {
    public static Object b(Object hint) {
        return hint;
    }

    public interface a_2 {
        void accept(Object value);
    }
}
