/*
 * Generates triple-DES keys of 16 or 24 bytes, using the random source kept by DesKeyGenerator.
 * init maps the requested bit strength to a byte length. generateKey draws random bytes with odd
 * parity until no 8-byte block is a weak DES key and the blocks form a real EDE key, and it gives
 * up after 20 draws.
 */
package crypto.keygen;

import org.bouncycastle.crypto.KeyGenerationParameters;

import java.security.SecureRandom;

import org.bouncycastle.crypto.params.DESParameters;
import org.bouncycastle.crypto.params.DESedeParameters;

public final class DesEdeKeyGenerator
    extends DesKeyGenerator
{
    @Override
    public final void init(KeyGenerationParameters param)
    {
        this.random = param.getRandom();
        // Bits are rounded up to whole bytes: 168 gives 21, 112 gives 14, and 0 stays 0.
        this.strength = (param.getStrength() + 7) / 8;

        // 0 and 168 bits become 24 bytes and 112 bits become 16 bytes, because each byte carries
        // one parity bit (21 → 24, 14 → 16).
        if (strength == 0 || strength == (168 / 8))
        {
            strength = 192 / 8;
        }
        else if (strength == (112 / 8))
        {
            strength = 128 / 8;
        }
        else if (strength == 192 / 8 || strength == 128 / 8)
        {
            // ok
        }
        else
        {
            // Any other length is rejected; for example, 256 bits gives 32 bytes and fails here.
            throw new IllegalArgumentException("DESede key must be 192 or 128 bits long.");
        }
    }

    @Override
    public final byte[] generateKey()
    {
        byte[] newKey = new byte[strength];

        // Counts draws. On the 20th draw the loop ends before the in-loop check, which leaves the
        // final test below to decide.
        int minWeightedKeys = 20, weakAndDupKeyCheckCount = 0;
        boolean weakOrDup;
        do
        {
            random.nextBytes(newKey);
            DESParameters.setOddParity(newKey);
            // The counter is tested before the weak-key scan so that the loop cannot run without
            // end.
            if (++weakAndDupKeyCheckCount >= minWeightedKeys)
            {
                break;
            }
            weakOrDup = false;
            // Steps through one 8-byte DES block at a time: two blocks for 16 bytes, three for 24.
            for (int i = 0; i < newKey.length; i += 8)
            {
                if (DESParameters.isWeakKey(newKey, i))
                {
                    weakOrDup = true;
                    break;
                }
            }
        }
        while (weakOrDup || !DESedeParameters.isRealEDEKey(newKey, 0));

        // Checked once more, since the loop also ends when the attempts run out
        weakOrDup = false;
        for (int i = 0; i < newKey.length; i += 8)
        {
            if (DESParameters.isWeakKey(newKey, i))
            {
                weakOrDup = true;
                break;
            }
        }

        if (weakOrDup || !DESedeParameters.isRealEDEKey(newKey, 0))
        {
            // Reached only when the 20th draw itself fails, so callers get an exception instead of
            // a weak key.
            throw new IllegalStateException("Unable to generate DES-EDE key");
        }

        return newKey;
    }
}
