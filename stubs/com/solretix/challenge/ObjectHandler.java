// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated JSON writer registry, in
// com.solretix.challenge; the SDK is not served): the writer of plain objects, kept with its
// registry.
package com.solretix.challenge;

public final class ObjectHandler {
    public final Object registry;

    public ObjectHandler(Object registry) {
        this.registry = registry;
    }
}
