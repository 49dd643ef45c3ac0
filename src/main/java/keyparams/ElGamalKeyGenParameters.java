/*
 * Passes the random source and ElGamalParameters to BouncyCastle's ElGamalKeyGenerationParameters
 * and keeps both references in public final fields. The superclass takes them directly because
 * ElGamalParameters extends BouncyCastle's own class.
 */
package keyparams;

import java.security.SecureRandom;

import org.bouncycastle.crypto.params.ElGamalKeyGenerationParameters;

/**
 * BouncyCastle's ElGamalKeyGenerationParameters with its values also readable as fields.
 */
public class ElGamalKeyGenParameters extends ElGamalKeyGenerationParameters
{
    public final SecureRandom random;
    public final ElGamalParameters parameters;

    public ElGamalKeyGenParameters(SecureRandom random, ElGamalParameters parameters)
    {
        super(random, parameters);
        this.random = random;
        this.parameters = parameters;
    }
}
