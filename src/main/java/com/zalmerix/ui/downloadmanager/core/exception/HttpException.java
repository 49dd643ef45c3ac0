/*
 * Checked exception that carries a message plus the integer status code given to its constructor.
 */
package com.zalmerix.ui.downloadmanager.core.exception;

public class HttpException extends Exception {

    public final int statusCode;

    public HttpException(final String message, final int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

}
