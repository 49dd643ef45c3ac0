// Stand-in for a Sentry SDK internal (a transaction, R8-named; the served io.sentry jar keeps it
// under its real name).
package io.sentry;

public class f0_2 {
    public String getName() {
        return "";
    }
}
