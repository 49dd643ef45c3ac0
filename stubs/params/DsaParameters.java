// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated copy of BouncyCastle,
// R8-named; the SDK is not served): the domain parameters p, q and g of DSA.
package params;

import java.math.BigInteger;

public class DsaParameters {
    public final BigInteger p;
    public final BigInteger q;
    public final BigInteger g;

    public DsaParameters(BigInteger p, BigInteger q, BigInteger g) {
        this.p = p;
        this.q = q;
        this.g = g;
    }
}
