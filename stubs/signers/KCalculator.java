// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated copy of BouncyCastle,
// R8-named; the SDK is not served): the source of a DSA signature's k.
package signers;

import java.math.BigInteger;
import java.security.SecureRandom;

public interface KCalculator {
    boolean isDeterministic();

    void initRandom(BigInteger n, SecureRandom random);

    void initDeterministic(BigInteger n, BigInteger d, byte[] message);

    BigInteger nextK();
}
