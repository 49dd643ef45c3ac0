// A stand-in for a Cardinal Commerce 3-D Secure SDK internal (relocated into com.solretix.challenge; the
// SDK is not served): the logger's default configuration key. No network.
package com.solretix.challenge;

public final class LoggerDefaults {
    public static final String CONFIG = "CardinalLoggerV1";
}
