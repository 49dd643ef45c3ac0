// Stand-in for Google's datatransport EventStore: u() cleans up stale events and reports how many
// went, c0() lists the contexts with events waiting. No disk, no network.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {

    Object u();

    Iterable<TransportContext> c0();
}
