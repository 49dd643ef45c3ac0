/*
 * Wraps a DsaSigner as a c_2 subclass by handing it to the superclass constructor.
 */
package com.solretix.challenge;

import android.support.v4.media.c_2;

public final class SignerTypeAdapter<T> extends c_2 {

    public SignerTypeAdapter(DsaSigner storage) {
        super(storage);
    }
}
