// Stand-in for a Google datatransport internal (the library is not served): why an event was
// dropped.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    public enum Reason {
        /**
         * Only this reason is kept; the library's Reason enum lists several more.
         */
        INVALID_PAYLOD
    }
}
