/*
 * Picks a random Diffie-Hellman private exponent from domain parameters. With a fixed length l it
 * draws l-bit values with the top bit set. Otherwise it draws from 2, or from 2^(m-1) when m is
 * set, up to q-2, or up to p-2 when q is null. A candidate is kept only when its NAF weight
 * reaches a quarter of the bit length, and drawing repeats until one does.
 */
package crypto.keygen;

import org.bouncycastle.util.BigIntegers;

import org.bouncycastle.math.ec.WNafUtil;

import java.math.BigInteger;
import java.security.SecureRandom;

import keyparams.DhParameters;

public final class DhExponentGenerator
{
    public static final BigInteger ONE = BigInteger.valueOf(1);
    public static final BigInteger TWO = BigInteger.valueOf(2);

    public static BigInteger generateExponent(
        SecureRandom random, DhParameters dhp)
    {
        BigInteger x;
        if (dhp.l != 0)
        {
            /*
             * Fixed exponent length: random value of l bits with the top bit set
             */
            int minimumClearBits  = dhp.l >>> 2;
            while (true)
            {
                // setBit(l-1) fixes the length at exactly l bits; for l = 256 the value lies in
                // [2^255, 2^256).
                x = BigIntegers.createRandomBigInteger(dhp.l, random).setBit(dhp.l - 1);
                if (WNafUtil.getNafWeight(x) >= minimumClearBits)
                {
                    break;
                }
            }
        }
        else
        {
            /*
             * Random value between 2 (or 2^(m-1)) and q-2 (or p-2 without q)
             */
            BigInteger two = TWO;
            BigInteger min = two;
            if (dhp.m != 0)
            {
                // For m = 160 the lower bound is 2^159, so the exponent has at least 160 bits.
                min = ONE.shiftLeft(dhp.m - 1);
            }

            // createRandomInRange includes both ends, so x lies in [min, q-2], or [min, p-2]
            // without q.
            BigInteger max = (dhp.q == null ? dhp.p : dhp.q).subtract(two);

            // The threshold follows the bound's bit length; a 2048-bit bound needs a NAF weight of
            // at least 512.
            int minimumBitCount  = (max.bitLength()) >>> 2;
            while (true)
            {
                x = BigIntegers.createRandomInRange(min, max, random);
                if (WNafUtil.getNafWeight(x) >= minimumBitCount)
                {
                    break;
                }
            }
        }
        return x;
    }
}
