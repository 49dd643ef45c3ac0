// Stand-in for a Sentry SDK internal (its scope, R8-named; the served io.sentry jar keeps it as
// Scope): the lock, the bound transaction and its clearing.
package io.sentry;

public class k1_2 {
    public final Object n = new Object();
    public f0_2 b;

    public void a() {
        b = null;
    }

    public void b(f0_2 transaction) {
        b = transaction;
    }
}
