// Stand-in for a Google datatransport internal (the library is not served): the uploader's stores,
// of which the holders call one step each. Nothing is uploaded.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader {
    public final Step i = new Step();

    public static final class Step {
        public void a() {
        }

        public void d(int count, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason, String logSource) {
        }
    }
}
