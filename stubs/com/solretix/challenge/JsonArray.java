// A stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated JSON writer, in
// com.solretix.challenge; the SDK is not served): a value that gives its JSON text. No network.
package com.solretix.challenge;

public interface JsonArray {
    String toJson(JsonOptions options);

    String toJsonCompact();
}
