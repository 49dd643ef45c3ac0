/*
 * Signs a random 32-byte digest with a fresh P-256 key pair, checking EcdsaSigner against itself
 * and against Bouncy Castle's ECDSASigner. A signature verifies with the public key but fails for
 * a changed digest or a zero r. With an HMAC-based nonce calculator, the same digest always yields
 * the same signature.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.junit.Test;

public class EcdsaSignerTest {

    private final SecureRandom random = new SecureRandom();
    private final X9ECParameters curve = CustomNamedCurves.getByName("secp256r1");
    private final ECDomainParameters domain = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH());
    /**
     * 255 random bits plus one give a private value from 1 to 2^255, never zero and always below
     * the curve order n, which exceeds 2^255.
     */
    private final ECPrivateKeyParameters privateKey = new ECPrivateKeyParameters(new BigInteger(255, random).add(BigInteger.ONE), domain);
    /**
     * The public point is G multiplied by d, normalized to affine coordinates.
     */
    private final ECPublicKeyParameters publicKey = new ECPublicKeyParameters(domain.getG().multiply(privateKey.getD()).normalize(), domain);
    private final byte[] digest = new byte[32];

    {
        random.nextBytes(digest);
    }

    @Test
    public void signsAndVerifiesAndRejectsAnotherDigest() {
        EcdsaSigner signer = new EcdsaSigner();
        signer.init(true, new ParametersWithRandom(privateKey, random));
        BigInteger[] signature = signer.generateSignature(digest);

        EcdsaSigner verifier = new EcdsaSigner();
        verifier.init(false, publicKey);
        assertTrue(verifier.verifySignature(digest, signature[0], signature[1]));
        byte[] other = digest.clone();
        // Flipping the lowest bit of the first byte changes the digest by one bit, which is enough
        // to fail verification.
        other[0] ^= 1;
        assertFalse(verifier.verifySignature(other, signature[0], signature[1]));
        // ECDSA requires r in 1 to n-1, so a zero r is rejected.
        assertFalse(verifier.verifySignature(digest, BigInteger.ZERO, signature[1]));
    }

    @Test
    public void deterministicSignatureRepeatsAndBouncyCastleAcceptsIt() {
        // The nonce is derived by HMAC-SHA256 from the key and the digest, so init gets no
        // randomness and both calls below sign identically.
        EcdsaSigner signer = new EcdsaSigner(new HMacDSAKCalculator(new SHA256Digest()));
        signer.init(true, privateKey);
        BigInteger[] first = signer.generateSignature(digest);
        BigInteger[] second = signer.generateSignature(digest);
        assertArrayEquals(first, second);

        // The library's own verifier accepts the result, which ties EcdsaSigner to the standard
        // algorithm.
        ECDSASigner reference = new ECDSASigner();
        reference.init(false, publicKey);
        assertTrue(reference.verifySignature(digest, first[0], first[1]));
    }
}
