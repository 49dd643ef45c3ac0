/*
 * Wraps BouncyCastle's ElGamalPrivateKeyParameters, accepting only this package's
 * ElGamalParameters with the private value x.
 */
package keyparams;

import java.math.BigInteger;

public class ElGamalPrivateKeyParameters extends org.bouncycastle.crypto.params.ElGamalPrivateKeyParameters
{
    public ElGamalPrivateKeyParameters(BigInteger x, ElGamalParameters params)
    {
        super(x, params);
    }
}
