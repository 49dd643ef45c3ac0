/*
 * Checked exception that adds nothing to Exception: no fields, no constructors.
 */
package com.zalmerix.ui.downloadmanager.core.exception;

public class FreeSpaceException extends Exception {

}
