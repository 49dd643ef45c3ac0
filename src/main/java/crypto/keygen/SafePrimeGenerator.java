package crypto.keygen;

import org.bouncycastle.util.BigIntegers;

import org.bouncycastle.math.ec.WNafUtil;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Generate a safe prime pair (p, q) where p = 2*q + 1, both are prime.
 */
public final class SafePrimeGenerator
{
    public static final BigInteger ONE = BigInteger.valueOf(1);
    public static final BigInteger TWO = BigInteger.valueOf(2);

    public static BigInteger[] generateSafePrimes(int size, int certainty, SecureRandom random)
    {
        BigInteger p, q;
        // q gets size-1 bits, so p = 2q+1 has size bits.
        int qLength = size - 1;
        // p must have at least size/4 bits set; for example, 1024 bits need 256.
        int minWeight = size >>> 2;
        for (; ; )
        {
            q = BigIntegers.createRandomPrime(qLength, 2, random);

            // p <- 2q + 1
            p = q.shiftLeft(1).add(ONE);

            /*
             * p must be prime
             */
            if (!p.isProbablePrime(certainty))
            {
                continue;
            }

            /*
             * q is tested too when the certainty is above 2
             */
            if (certainty > 2 && !q.isProbablePrime(certainty - 2))
            {
                continue;
            }

            if (WNafUtil.getNafWeight(p) < minWeight)
            {
                continue;
            }

            break;
        }
        return new BigInteger[]{p, q};
    }

    public static BigInteger generateGenerator(BigInteger p, SecureRandom random)
    {
        BigInteger g;
        BigInteger pSub2 = p.subtract(TWO);
        for (; ; )
        {
            // generate a base h, 1 < h < p-1
            BigInteger h = BigIntegers.createRandomInRange(TWO, pSub2, random);

            // g <- h^2
            g = h.modPow(TWO, p);
            // Squaring mod the safe prime p puts g in the subgroup of order q. g = 1 would
            // generate only itself, so a new h is drawn.
            if (!g.equals(ONE))
            {
                break;
            }
        }
        return g;
    }
}
