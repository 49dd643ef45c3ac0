/*
 * Checked exception with a fixed message that keeps the given exception as its cause.
 */
package com.zalmerix.ui.downloadmanager.core.exception;

public class NormalizeUrlException extends Exception {

    public NormalizeUrlException(Exception e) {
        super("Cannot normalize URL");
        initCause(e);
    }

}
