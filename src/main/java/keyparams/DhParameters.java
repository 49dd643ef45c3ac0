/*
 * Builds BouncyCastle's DHParameters from p, g, q, j and validation, then copies p, g, q, l and m
 * back from its getters. l and m are whatever the superclass sets, as neither is passed in.
 */
package keyparams;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHValidationParameters;

/**
 * BouncyCastle's DHParameters with its values also readable as fields.
 */
public class DhParameters extends DHParameters
{
    public final BigInteger p;
    public final BigInteger g;
    public final BigInteger q;
    public final int l;
    public final int m;

    public DhParameters(BigInteger p, BigInteger g, BigInteger q, BigInteger j, DHValidationParameters validation)
    {
        super(p, g, q, j, validation);
        this.p = getP();
        this.g = getG();
        this.q = getQ();
        this.l = getL();
        this.m = getM();
    }
}
