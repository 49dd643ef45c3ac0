/*
 * Only p and g go to the BouncyCastle superclass. q is held here alone, so code that sees the
 * object through the superclass type cannot read it.
 */
package keyparams;

import java.math.BigInteger;

/**
 * BouncyCastle's ElGamalParameters that also carry q, the order of g (the key generator draws
 * private values below it); the values are readable as fields.
 */
public class ElGamalParameters extends org.bouncycastle.crypto.params.ElGamalParameters
{
    public final BigInteger p;
    public final BigInteger g;
    public final BigInteger q;

    public ElGamalParameters(BigInteger p, BigInteger g, BigInteger q)
    {
        super(p, g);
        this.p = p;
        this.g = g;
        this.q = q;
    }
}
