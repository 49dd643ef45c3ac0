/*
 * Wraps BouncyCastle's DHPrivateKeyParameters, accepting only this package's DhParameters with the
 * private value x.
 */
package keyparams;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DHPrivateKeyParameters;

public class DhPrivateKeyParameters extends DHPrivateKeyParameters
{
    public DhPrivateKeyParameters(BigInteger x, DhParameters params)
    {
        super(x, params);
    }
}
