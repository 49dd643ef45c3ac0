// A stand-in for a Cardinal Commerce 3-D Secure SDK internal (relocated into com.solretix.challenge; the
// SDK is not served): the logger's configuration source. No network.
package com.solretix.challenge;

public final class LoggerConfigLoader {
    public static void initialize() {
    }

    public static String read(String key) {
        return key;
    }
}
