// A stand-in for fast-android-networking's ANError (the library is not served): the error a request
// hands to its callback. No network.
package com.androidnetworking.error;

/**
 * Lacks the real ANError's error code and error body.
 */
public class ANError extends Exception {
    /** The error detail (the field's name in the shrunk library). */
    public String c;

    public ANError() {
    }

    public ANError(String message) {
        super(message);
        c = message;
    }

    public ANError(Throwable cause) {
        super(cause);
        c = String.valueOf(cause);
    }
}
