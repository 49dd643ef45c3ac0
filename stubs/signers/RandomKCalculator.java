// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated copy of BouncyCastle,
// R8-named; the SDK is not served): a random k in 1..n-1, handing on to the served BouncyCastle's
// calculator.
package signers;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.signers.RandomDSAKCalculator;

public class RandomKCalculator implements KCalculator {
    private final RandomDSAKCalculator calculator = new RandomDSAKCalculator();

    @Override
    public boolean isDeterministic() {
        return false;
    }

    @Override
    public void initRandom(BigInteger n, SecureRandom random) {
        calculator.init(n, random);
    }

    @Override
    public void initDeterministic(BigInteger n, BigInteger d, byte[] message) {
        throw new IllegalStateException("Operation not supported");
    }

    @Override
    public BigInteger nextK() {
        return calculator.nextK();
    }
}
