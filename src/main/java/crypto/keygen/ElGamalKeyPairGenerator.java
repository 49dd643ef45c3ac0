/*
 * Makes ElGamal key pairs. The private value is redrawn until its NAF weight reaches a quarter of
 * q's bit length, and the public value is g raised to it mod p; both keys carry the same
 * parameters.
 */
package crypto.keygen;

import org.bouncycastle.util.BigIntegers;

import org.bouncycastle.math.ec.WNafUtil;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;

import keyparams.ElGamalKeyGenParameters;
import keyparams.ElGamalParameters;
import keyparams.ElGamalPrivateKeyParameters;
import keyparams.ElGamalPublicKeyParameters;

import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;

public final class ElGamalKeyPairGenerator
    implements AsymmetricCipherKeyPairGenerator
{
    public static final BigInteger ONE = BigInteger.valueOf(1);

    public ElGamalKeyGenParameters param;

    @Override
    public final void init(KeyGenerationParameters param)
    {
        // init must run before generateKeyPair, which reads param. Any other parameter class fails
        // this cast.
        this.param = (ElGamalKeyGenParameters)param;
    }

    @Override
    public final AsymmetricCipherKeyPair generateKeyPair()
    {
        /*
         * The private key x is random with 1 <= x <= q-1, the public key is y = g^x mod p.
         */

        ElGamalParameters egp = param.parameters;

        // q must be set, since a null q fails at bitLength below.
        BigInteger q = egp.q;
        // The random source must be a SecureRandom for this cast to succeed.
        SecureRandom random = (SecureRandom)param.random;
        BigInteger x;
        // For example, a 256-bit q requires at least 64 nonzero NAF digits.
        int minWeight = q.bitLength() >>> 2;
        for (; ; )
        {
            // Both bounds are inclusive, and the loop has no attempt limit.
            x = BigIntegers.createRandomInRange(ONE, q.subtract(ONE), random);

            if (WNafUtil.getNafWeight(x) >= minWeight)
            {
                break;
            }
        }

        BigInteger y = egp.g.modPow(x, egp.p);

        return new AsymmetricCipherKeyPair(
            new ElGamalPublicKeyParameters(y, egp),
            new ElGamalPrivateKeyParameters(x, egp));
    }
}
