// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated copy of BouncyCastle,
// R8-named; the SDK is not served): a cipher's parameters.
package org.bouncycastle.crypto;

public interface h_2 {
}
