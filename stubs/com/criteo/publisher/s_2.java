// Stand-in for a Criteo SDK internal (a lazy provider, R8-named; Criteo is not served).
package com.criteo.publisher;

public final class s_2 {

    private s_2() {
    }

    public interface a_2 {
        Object a();
    }
}
