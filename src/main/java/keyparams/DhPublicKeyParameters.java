/*
 * Wraps BouncyCastle's DHPublicKeyParameters, accepting only this package's DhParameters with the
 * public value y.
 */
package keyparams;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DHPublicKeyParameters;

public class DhPublicKeyParameters extends DHPublicKeyParameters
{
    public DhPublicKeyParameters(BigInteger y, DhParameters params)
    {
        super(y, params);
    }
}
