/*
 * Creates Diffie-Hellman domain parameters from the size, certainty and random fields, which must
 * be set first. It asks SafePrimeGenerator for primes p = 2q + 1, then for g, the square mod p of
 * a random base, redrawn while it equals 1.
 */
package crypto.keygen;

import java.math.BigInteger;
import java.security.SecureRandom;

import keyparams.DhParameters;

public final class DhParametersGenerator
{
    public static final BigInteger TWO = BigInteger.valueOf(2);

    public int size;
    public int certainty;
    public SecureRandom random;

    public final DhParameters generateParameters()
    {
        BigInteger[] safePrimes = SafePrimeGenerator.generateSafePrimes(size, certainty, random);

        BigInteger p = safePrimes[0], q = safePrimes[1];
        BigInteger g = SafePrimeGenerator.generateGenerator(p, random);

        return new DhParameters(p, g, q, TWO, null);
    }

}
