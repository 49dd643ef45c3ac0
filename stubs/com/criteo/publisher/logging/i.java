// Stand-in for a Criteo SDK internal (a log handler, R8-named; the SDK is not served). Nothing is
// sent.
package com.criteo.publisher.logging;

public class i {
}
