// Stand-in for a Sentry SDK internal (an envelope item's data, R8-named; the served io.sentry jar
// keeps it under its real name): the item's bytes, none here.
package io.sentry;

public class m0_2 {
    public byte[] n() throws java.io.IOException {
        return new byte[0];
    }
}
