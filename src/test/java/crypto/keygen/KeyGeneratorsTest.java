/*
 * Generates keys with the package's DES, triple-DES, Diffie-Hellman and ElGamal generators, and
 * checks them with Bouncy Castle's parameter checks, key agreement and ElGamal engine. Each
 * symmetric test initialises a generator with a key size in bits and inspects the bytes it
 * returns. The asymmetric tests first build group parameters, then key pairs from them, and show
 * that the pairs work by agreeing on one secret or round-tripping a message. A single SecureRandom
 * feeds every generator in a test.
 */
package crypto.keygen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.SecureRandom;

import keyparams.DhKeyGenParameters;
import keyparams.DhParameters;
import keyparams.ElGamalKeyGenParameters;
import keyparams.ElGamalParameters;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.agreement.DHBasicAgreement;
import org.bouncycastle.crypto.engines.ElGamalEngine;
import org.bouncycastle.crypto.params.DESParameters;
import org.bouncycastle.crypto.params.DESedeParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.junit.Test;

public class KeyGeneratorsTest {

    private final SecureRandom random = new SecureRandom();

    /**
     * Each DES key byte carries a parity bit, so odd parity means an odd count of set bits: 0x01
     * has one set bit and passes, 0x03 has two and fails.
     */
    private static void assertOddParity(byte[] key) {
        for (byte b : key) {
            assertEquals(1, Integer.bitCount(b & 0xff) % 2);
        }
    }

    @Test
    public void desKeyHasOddParityAndIsNotWeak() {
        DesKeyGenerator generator = new DesKeyGenerator();
        // 56 bits of key material come back as 8 bytes, with one parity bit per byte on top of the
        // 56.
        generator.init(new KeyGenerationParameters(random, 56));
        byte[] key = generator.generateKey();
        assertEquals(8, key.length);
        assertOddParity(key);
        assertFalse(DESParameters.isWeakKey(key, 0));
    }

    @Test
    public void desEdeKeyOf112BitsHasTwoDistinctParityKeys() {
        DesEdeKeyGenerator generator = new DesEdeKeyGenerator();
        // 112 bits ask for two-key triple DES in 16 bytes; isRealEDEKey checks that the two 8-byte
        // halves differ, so the key does not act as single DES.
        generator.init(new KeyGenerationParameters(random, 112));
        byte[] key = generator.generateKey();
        assertEquals(16, key.length);
        assertOddParity(key);
        assertTrue(DESedeParameters.isRealEDEKey(key, 0));
    }

    @Test(expected = IllegalArgumentException.class)
    public void desEdeRejectsOtherLengths() {
        // 64 is not a length this generator accepts, so init throws before any key is made.
        new DesEdeKeyGenerator().init(new KeyGenerationParameters(random, 64));
    }

    @Test
    public void dhKeyPairsAgreeOnOneSecret() {
        DhParametersGenerator parametersGenerator = new DhParametersGenerator();
        // The fields are set directly before generateParameters; a 256-bit size with certainty 20
        // keeps the safe-prime search short.
        parametersGenerator.size = 256;
        parametersGenerator.certainty = 20;
        parametersGenerator.random = random;
        DhParameters parameters = parametersGenerator.generateParameters();
        // The generated modulus is a safe prime: p equals 2q + 1, where q is the other prime in
        // the parameters.
        assertEquals(parameters.q.shiftLeft(1).add(BigInteger.ONE), parameters.p);

        DhKeyPairGenerator generator = new DhKeyPairGenerator();
        generator.init(new DhKeyGenParameters(random, parameters));
        AsymmetricCipherKeyPair alice = generator.generateKeyPair();
        // Both pairs come from the same parameters, and that shared group is what lets their
        // agreements meet.
        AsymmetricCipherKeyPair bob = generator.generateKeyPair();

        DHBasicAgreement aliceAgreement = new DHBasicAgreement();
        aliceAgreement.init(alice.getPrivate());
        DHBasicAgreement bobAgreement = new DHBasicAgreement();
        bobAgreement.init(bob.getPrivate());
        // Each side combines its own private key with the other side's public key, and the two
        // results must be equal.
        assertEquals(aliceAgreement.calculateAgreement(bob.getPublic()),
                bobAgreement.calculateAgreement(alice.getPublic()));
    }

    @Test
    public void elGamalKeyPairEncryptsAndDecrypts() {
        BigInteger[] primes = SafePrimeGenerator.generateSafePrimes(256, 20, random);
        // primes[0] is used as the modulus and a generator is found for it; primes[1] is passed as
        // the third ElGamalParameters argument.
        BigInteger g = SafePrimeGenerator.generateGenerator(primes[0], random);
        ElGamalKeyPairGenerator generator = new ElGamalKeyPairGenerator();
        generator.init(new ElGamalKeyGenParameters(random, new ElGamalParameters(primes[0], g, primes[1])));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();

        byte[] message = {1, 2, 3, 4, 5};
        ElGamalEngine engine = new ElGamalEngine();
        engine.init(true, new ParametersWithRandom(pair.getPublic(), random));
        byte[] cipher = engine.processBlock(message, 0, message.length);
        engine.init(false, pair.getPrivate());
        byte[] plain = engine.processBlock(cipher, 0, cipher.length);
        // The decrypted block may carry leading zero bytes. Rebuilding it as a positive BigInteger
        // drops them, and because the first byte 1 is below 0x80, toByteArray adds no sign byte,
        // which gives back exactly {1, 2, 3, 4, 5}.
        assertArrayEquals(message, new BigInteger(1, plain).toByteArray());
    }
}
