// A stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated JSON writer, in
// com.solretix.challenge; the SDK is not served): the writer's output style. No network.
package com.solretix.challenge;

public final class JsonOptions {
    public static final JsonOptions STANDARD = new JsonOptions();
}
