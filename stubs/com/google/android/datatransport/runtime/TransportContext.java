// Stand-in for Google's datatransport TransportContext: which backend and priority a batch of
// events goes to. No network.
package com.google.android.datatransport.runtime;

public final class TransportContext {
}
