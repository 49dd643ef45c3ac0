/*
 * Passes the random source and DhParameters to BouncyCastle's DHKeyGenerationParameters and keeps
 * the same two references in public final fields.
 */
package keyparams;

import java.security.SecureRandom;

import org.bouncycastle.crypto.params.DHKeyGenerationParameters;

/**
 * BouncyCastle's DHKeyGenerationParameters with its values also readable as fields.
 */
public class DhKeyGenParameters extends DHKeyGenerationParameters
{
    public final SecureRandom random;
    public final DhParameters parameters;

    public DhKeyGenParameters(SecureRandom random, DhParameters parameters)
    {
        super(random, parameters);
        this.random = random;
        this.parameters = parameters;
    }
}
