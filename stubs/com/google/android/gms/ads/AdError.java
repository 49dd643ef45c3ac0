// Stand-in for Google Mobile Ads' AdError: the error a load or show reports.
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    /**
     * The domain argument is dropped here, whereas the SDK's AdError keeps it and returns it from
     * getDomain().
     */
    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Code: " + code + " Message: " + message;
    }
}
