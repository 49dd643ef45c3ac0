// Stand-in for a Criteo SDK internal (R8-named; Criteo is not served): f_2 is an object its lazy
// providers make. Nothing is bid or tracked.
package com.criteo.publisher.n0;

public final class b_2 {

    private b_2() {
    }

    public static class f_2 {
    }
}
