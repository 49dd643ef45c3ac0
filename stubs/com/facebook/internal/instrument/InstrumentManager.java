// Stand-in for a Facebook core SDK internal: facebook-core 16.1.3 keeps the feature callbacks of
// start() as private lambdas, which the app's merged holders name as b(boolean). Instrumentation
// (crash and error reports) is off: nothing is recorded or sent.
package com.facebook.internal.instrument;

public final class InstrumentManager {
    public static final InstrumentManager INSTANCE = new InstrumentManager();

    private InstrumentManager() {
    }

    public static void start() {
    }

    public static void b(boolean enabled) {
    }
}
