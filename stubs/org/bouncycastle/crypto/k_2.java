// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated copy of BouncyCastle,
// R8-named; the SDK is not served): a DSA-style signer (a signs, b verifies).
package org.bouncycastle.crypto;

import java.math.BigInteger;

public interface k_2 {
    void init(boolean forSigning, h_2 params);

    BigInteger[] a(byte[] message);

    boolean b(BigInteger r, BigInteger s, byte[] message);

    BigInteger getOrder();
}
