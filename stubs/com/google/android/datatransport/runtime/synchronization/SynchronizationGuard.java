// Stand-in for Google's datatransport SynchronizationGuard (the event store's lock): a critical
// section runs at once on the calling thread. No disk, no network.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {

    <T> T runCriticalSection(CriticalSection<T> criticalSection);

    interface CriticalSection<T> {
        T execute();
    }
}
