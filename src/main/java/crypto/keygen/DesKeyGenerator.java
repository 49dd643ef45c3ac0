/*
 * Generates single-DES keys. init accepts a 0, 56 or 64-bit strength and settles on 8 bytes, and
 * generateKey draws random 8-byte values with odd parity until one is not a weak DES key.
 */
package crypto.keygen;

import org.bouncycastle.crypto.KeyGenerationParameters;

import org.bouncycastle.crypto.params.DESParameters;

import org.bouncycastle.crypto.CipherKeyGenerator;

public class DesKeyGenerator
    extends CipherKeyGenerator
{
    @Override
    public void init(
        KeyGenerationParameters param)
    {
        super.init(param);

        // super.init has already turned bits into bytes, so 0, or 56 bits (7 bytes), becomes 8
        // bytes, and 64 bits gives 8 and passes.
        if (strength == 0 || strength == (56 / 8))
        {
            strength = 64 / 8;
        }
        else if (strength != (64 / 8))
        {
            throw new IllegalArgumentException("DES key must be 64 bits long.");
        }
    }

    @Override
    public byte[] generateKey()
    {
        byte[] newKey = new byte[8];

        do
        {
            random.nextBytes(newKey);
            // Parity is set before the weak-key test, so the test sees the key as returned; the
            // loop has no retry limit.
            DESParameters.setOddParity(newKey);
        }
        while (DESParameters.isWeakKey(newKey, 0));

        return newKey;
    }
}
