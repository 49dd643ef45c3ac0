/*
 * Makes Diffie-Hellman key pairs. init stores the generation parameters, and generateKeyPair draws
 * the private exponent through DhExponentGenerator and computes the public value from it. Both
 * keys carry the same domain parameters.
 */
package crypto.keygen;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;

import keyparams.DhKeyGenParameters;
import keyparams.DhParameters;
import keyparams.DhPrivateKeyParameters;
import keyparams.DhPublicKeyParameters;

import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;

public final class DhKeyPairGenerator
    implements AsymmetricCipherKeyPairGenerator
{
    public DhKeyGenParameters param;

    @Override
    public final void init(KeyGenerationParameters param)
    {
        // init must run before generateKeyPair, which reads param. Any parameter class other than
        // DhKeyGenParameters fails this cast.
        this.param = (DhKeyGenParameters)param;
    }

    @Override
    public final AsymmetricCipherKeyPair generateKeyPair()
    {
        /*
         * The random exponent x is the private key, y = g^x mod p the public key.
         */

        DhParameters dhp = param.parameters;

        // The parameters' random source must be a SecureRandom for this cast to succeed.
        BigInteger x = DhExponentGenerator.generateExponent((SecureRandom)param.random, dhp);

        // For example, with p = 23, g = 5 and x = 6: 5^6 = 15625, and 15625 mod 23 = 8, so y = 8.
        BigInteger y = dhp.g.modPow(x, dhp.p);

        return new AsymmetricCipherKeyPair(
            new DhPublicKeyParameters(y, dhp),
            new DhPrivateKeyParameters(x, dhp));
    }
}
