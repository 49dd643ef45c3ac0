// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated copy of BouncyCastle,
// R8-named; the SDK is not served): a DSA key with its domain parameters.
package params;

import org.bouncycastle.crypto.h_2;

public class DsaKeyParameters implements h_2 {
    public final DsaParameters parameters;

    public DsaKeyParameters(DsaParameters parameters) {
        this.parameters = parameters;
    }
}
