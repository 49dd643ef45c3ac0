// Stand-in for a Sentry SDK internal (an envelope item, R8-named; the served io.sentry jar keeps it
// under its real name), with the source of its bytes.
package io.sentry;

public class l0_2 {
    public interface b_2 {
        Object g() throws java.io.IOException;
    }
}
