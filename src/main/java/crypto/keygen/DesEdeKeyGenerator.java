package crypto.keygen;

import genparams.KeyGenerationParameters;

import java.security.SecureRandom;

import keyparams.DesKeyUtil;

public final class DesEdeKeyGenerator
    extends DesKeyGenerator
{
    @Override
    public final void init(KeyGenerationParameters param)
    {
        this.random = (SecureRandom)param.random;
        // Bits are rounded up to bytes. 168 bits give 21 bytes, which become 24 once parity is
        // added. 112 bits give 14, which become 16.
        this.strength = (param.strength + 7) / 8;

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
            throw new IllegalArgumentException("DESede key must be 192 or 128 bits long.");
        }
    }

    @Override
    public final byte[] generateKey()
    {
        byte[] newKey = new byte[strength];

        // Stops after 20 draws. The 20th key leaves the loop without being tested and is checked
        // below.
        int minWeightedKeys = 20, weakAndDupKeyCheckCount = 0;
        boolean weakOrDup;
        do
        {
            random.nextBytes(newKey);
            DesKeyUtil.setOddParity(newKey);
            if (++weakAndDupKeyCheckCount >= minWeightedKeys)
            {
                break;
            }
            weakOrDup = false;
            // Each 8-byte block is one DES key and is tested on its own: 16 bytes hold two keys,
            // 24 bytes hold three.
            for (int i = 0; i < newKey.length; i += 8)
            {
                if (DesKeyUtil.isWeakKey(i, newKey))
                {
                    weakOrDup = true;
                    break;
                }
            }
        }
        while (weakOrDup || !DesKeyUtil.hasDistinctKeys(newKey));

        // Checked once more, since the loop also ends when the attempts run out
        weakOrDup = false;
        for (int i = 0; i < newKey.length; i += 8)
        {
            if (DesKeyUtil.isWeakKey(i, newKey))
            {
                weakOrDup = true;
                break;
            }
        }

        if (weakOrDup || !DesKeyUtil.hasDistinctKeys(newKey))
        {
            throw new IllegalStateException("Unable to generate DES-EDE key");
        }

        return newKey;
    }
}
