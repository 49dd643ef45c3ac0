// Stand-in for Google's datatransport TransportContext: which backend and priority a batch of
// events goes to. No network.
package com.google.android.datatransport.runtime;

public final class TransportContext {
    public final String backendName;
    public final int priority;

    public TransportContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
