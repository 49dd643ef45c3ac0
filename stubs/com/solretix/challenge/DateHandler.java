// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated JSON writer registry, in
// com.solretix.challenge; the SDK is not served): the writer of dates.
package com.solretix.challenge;

public final class DateHandler {
    public static final DateHandler INSTANCE = new DateHandler();
}
