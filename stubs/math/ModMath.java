// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated copy of BouncyCastle,
// R8-named; the SDK is not served): the modular arithmetic of a DSA signature, handing on to the
// served BouncyCastle's BigIntegers.
package math;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.util.BigIntegers;

public final class ModMath {
    public static BigInteger createRandom(int bitLength, SecureRandom random) {
        return BigIntegers.createRandomBigInteger(bitLength, random);
    }

    public static BigInteger modInverse(BigInteger modulus, BigInteger value) {
        return BigIntegers.modOddInverse(modulus, value);
    }

    public static BigInteger modInverseVar(BigInteger modulus, BigInteger value) {
        return BigIntegers.modOddInverseVar(modulus, value);
    }
}
