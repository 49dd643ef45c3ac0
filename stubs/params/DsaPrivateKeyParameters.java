// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated copy of BouncyCastle,
// R8-named; the SDK is not served): a DSA private key (x).
package params;

import java.math.BigInteger;

public class DsaPrivateKeyParameters extends DsaKeyParameters {
    public final BigInteger x;

    public DsaPrivateKeyParameters(BigInteger x, DsaParameters parameters) {
        super(parameters);
        this.x = x;
    }
}
