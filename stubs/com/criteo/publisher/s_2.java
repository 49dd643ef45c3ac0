// Stand-in for a Criteo SDK internal (its dependency provider, R8-named; the SDK is not served).
package com.criteo.publisher;

public final class s_2 {
    public interface a_2 {
        Object a();
    }
}
