// Stand-in for a Sentry SDK internal (a scope callback, R8-named; the served io.sentry jar keeps it
// as ScopeCallback).
package io.sentry;

public interface l1_2 {
    void f(k1_2 scope);
}
