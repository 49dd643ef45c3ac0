// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated JSON writer registry, in
// com.solretix.challenge; the SDK is not served): the writer of maps.
package com.solretix.challenge;

public final class MapHandler {
}
