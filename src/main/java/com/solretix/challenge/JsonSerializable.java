/*
 * Declares a single method that renders an object as compact JSON text.
 */
package com.solretix.challenge;

public interface JsonSerializable {

    public String toJsonCompact();
}
