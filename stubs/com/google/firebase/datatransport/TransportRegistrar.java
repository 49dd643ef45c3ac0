// Stand-in for Firebase's datatransport registrar (not on the build): a(container) makes the event
// transport factory; here there is no transport, so it makes none. No network.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public final class TransportRegistrar {

    private TransportRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return null;
    }
}
