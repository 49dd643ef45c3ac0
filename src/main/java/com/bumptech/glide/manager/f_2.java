/*
 * Argument guard that returns a positive value unchanged and throws for zero or below.
 */
package com.bumptech.glide.manager;

/**
 * Outlined check of a stream operator's size argument (a buffer size or capacity hint).
 */
public final class f_2 {

    private f_2() {
    }

    public static int n(int value, String paramName) {
        if (value <= 0) {
            // Example: value 0 with name "bufferSize" gives the message "bufferSize > 0 required
            // but it was 0".
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
        return value;
    }
}
