// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated copy of BouncyCastle,
// R8-named; the SDK is not served): the random source a signer uses, handing on to the served
// BouncyCastle's registrar.
package org.bouncycastle.crypto;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoServicesRegistrar;

public final class j_2 {
    public static SecureRandom b(SecureRandom random) {
        return CryptoServicesRegistrar.getSecureRandom(random);
    }
}
