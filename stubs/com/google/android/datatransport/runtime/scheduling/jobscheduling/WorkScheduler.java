// Stand-in for Google's datatransport WorkScheduler: b(context, attempt) schedules the upload of a
// context's events. No jobs, no network.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {

    void b(TransportContext context, int attempt);
}
