// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated copy of BouncyCastle,
// R8-named; the SDK is not served): a DSA public key (y).
package params;

import java.math.BigInteger;

public class DsaPublicKeyParameters extends DsaKeyParameters {
    public final BigInteger y;

    public DsaPublicKeyParameters(BigInteger y, DsaParameters parameters) {
        super(parameters);
        this.y = y;
    }
}
