// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated copy of BouncyCastle,
// R8-named; the SDK is not served): parameters with the random source to use.
package params;

import java.security.SecureRandom;

import org.bouncycastle.crypto.h_2;

public class ParametersWithRandom implements h_2 {
    public final h_2 parameters;
    public final SecureRandom random;

    public ParametersWithRandom(h_2 parameters, SecureRandom random) {
        this.parameters = parameters;
        this.random = random;
    }
}
