// A stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated JSON writer, in
// com.solretix.challenge; the SDK is not served): a value that writes itself as JSON. No network.
package com.solretix.challenge;

import java.io.IOException;

public interface JsonValue {
    void writeTo(StringBuilder builder, JsonOptions options) throws IOException;

    void appendTo(StringBuilder builder) throws IOException;
}
