/*
 * Wraps BouncyCastle's ElGamalPublicKeyParameters, accepting only this package's ElGamalParameters
 * with the public value y.
 */
package keyparams;

import java.math.BigInteger;

public class ElGamalPublicKeyParameters extends org.bouncycastle.crypto.params.ElGamalPublicKeyParameters
{
    public ElGamalPublicKeyParameters(BigInteger y, ElGamalParameters params)
    {
        super(y, params);
    }
}
