// Stand-in for Google's datatransport ClientHealthMetricsStore: b() loads the client's health
// metrics. No disk, no network.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {

    Object b();
}
