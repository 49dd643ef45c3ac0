/*
 * Signs and verifies with ECDSA using a private or public key set by init, and also resolves a URI
 * scheme to a storage provider. The three fields are typed Object because their content depends on
 * the constructor. The k-calculator constructors hold a k calculator, the key parameters and a
 * random source. The Context constructor holds the context and the two providers used by
 * resolveProvider. Signing needs init(true, ...) first and verifying needs init(false, ...), while
 * resolveProvider needs the Context constructor.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;

import java.math.BigInteger;
import java.security.SecureRandom;

import app.device.DeviceUtils;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.DSAExt;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.DSAKCalculator;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.bouncycastle.crypto.signers.RandomDSAKCalculator;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;
import org.bouncycastle.util.BigIntegers;

public final class EcdsaSigner implements ECConstants, DSAExt {

    public final Object signer;
    public Object keyParameters;
    public Object secureRandom;

    /**
     * A deterministic calculator derives k from the key and the message instead of from a random
     * source.
     */
    public EcdsaSigner(HMacDSAKCalculator kCalculator) {
        this.signer = kCalculator;
    }

    public EcdsaSigner() {
        // This is a random k calculator; init then supplies the SecureRandom it draws from.
        this.signer = new RandomDSAKCalculator();
    }

    // Storage use: the fields hold the context and the two file system providers.
    public EcdsaSigner(Context context) {
        this.signer = context;
        this.keyParameters = new DocumentStorageProvider(context);
        this.secureRandom = new FileStorageProvider(context);
    }

    /**
     * Produces (r, s) with the key and k calculator prepared by init; a public key there fails the
     * private-key cast below.
     */
    @Override
    public BigInteger[] generateSignature(byte[] message) {
        ECDomainParameters dsaDomainParameters = ((ECKeyParameters)this.keyParameters).getParameters();
        BigInteger order = dsaDomainParameters.getN();
        int orderBits = order.bitLength();
        int messageBits = message.length * 8;
        BigInteger hash = new BigInteger(1, message);
        // The message is read as an unsigned big-endian number, and only its leftmost bits up to
        // the order's bit length are kept. For example, a 64-byte message (512 bits) against a
        // 256-bit order is shifted right by 256.
        if (orderBits < messageBits) {
            hash = hash.shiftRight(messageBits - orderBits);
        }
        BigInteger privateValue = ((ECPrivateKeyParameters)this.keyParameters).getD();
        DSAKCalculator kCalculator = (DSAKCalculator)this.signer;
        // Deterministic calculators are seeded from the order, the private value and the message.
        // Others draw from the random source set by init.
        if (kCalculator.isDeterministic()) {
            kCalculator.init(order, privateValue, message);
        } else {
            kCalculator.init(order, (SecureRandom)this.secureRandom);
        }
        ECMultiplier ecMultiplier = new FixedPointCombMultiplier();
        // Candidates for k are drawn until both r and s are non-zero.
        do {
            BigInteger k = kCalculator.nextK();
            ECPoint point = ecMultiplier.multiply(dsaDomainParameters.getG(), k).normalize();
            BigInteger r = point.getAffineXCoord().toBigInteger().mod(order);
            BigInteger zero = ECConstants.ZERO;
            if (!r.equals(zero)) {
                // s = k^-1 * (e + d*r) mod n, where e is the truncated hash and d is the private
                // value.
                BigInteger s = BigIntegers.modOddInverse(order, k).multiply(hash.add(privateValue.multiply(r))).mod(order);
                if (!s.equals(zero)) {
                    return new BigInteger[]{r, s};
                }
            }
        } while (true);
    }

    @Override
    public boolean verifySignature(byte[] message, BigInteger r, BigInteger s) {
        ECDomainParameters dsaDomainParameters = ((ECKeyParameters)this.keyParameters).getParameters();
        BigInteger order = dsaDomainParameters.getN();
        int orderBits = order.bitLength();
        int messageBits = message.length * 8;
        BigInteger hash = new BigInteger(1, message);
        if (orderBits < messageBits) {
            hash = hash.shiftRight(messageBits - orderBits);
        }
        // Values outside 1..n-1 are rejected before any point arithmetic.
        if (r.compareTo(ECConstants.ONE) >= 0 && r.compareTo(order) < 0 && s.compareTo(ECConstants.ONE) >= 0 && s.compareTo(order) < 0) {
            BigInteger inverse = BigIntegers.modOddInverseVar(order, s);
            BigInteger u1 = hash.multiply(inverse).mod(order);
            BigInteger u2 = r.multiply(inverse).mod(order);
            ECPoint publicPoint = ((ECPublicKeyParameters)this.keyParameters).getQ();
            // This builds u1*G + u2*Q, whose x coordinate must reduce to r modulo n.
            ECPoint ecPoint = ECAlgorithms.sumOfTwoMultiplies(dsaDomainParameters.getG(), u1, publicPoint, u2);
            // The point at infinity never matches r.
            if (ecPoint.isInfinity()) {
                return false;
            }
            ECCurve curve = ecPoint.getCurve();
            if (curve != null) {
                BigInteger cofactor = curve.getCofactor();
                // With a cofactor of at most 8, the check avoids normalizing the point by
                // comparing r times the Z term against the projective x coordinate.
                if (cofactor != null && cofactor.compareTo(ECConstants.EIGHT) <= 0) {
                    // Compare r against x in projective form; Jacobian systems use Z squared.
                    int coordinateSystem = curve.getCoordinateSystem();
                    ECFieldElement denominator;
                    // Systems 2, 3 and 4 scale by Z squared, and systems 1, 6 and 7 by Z. Any
                    // other value leaves the denominator null, so the affine check below runs
                    // instead.
                    if (coordinateSystem != 1) {
                        if (coordinateSystem == 2 || coordinateSystem == 3 || coordinateSystem == 4) {
                            denominator = ecPoint.getZCoord(0).square();
                        } else if (coordinateSystem != 6 && coordinateSystem != 7) {
                            denominator = null;
                        } else {
                            denominator = ecPoint.getZCoord(0);
                        }
                    } else {
                        denominator = ecPoint.getZCoord(0);
                    }
                    if (denominator != null && !denominator.isZero()) {
                        // Because r is x mod n, x may equal r, r+n, r+2n and so on; each candidate
                        // that is still a valid field element is tried.
                        while (curve.isValidFieldElement(r)) {
                            if (curve.fromBigInteger(r).multiply(denominator).equals(ecPoint.getXCoord())) {
                                return true;
                            }
                            r = r.add(order);
                        }
                        return false;
                    }
                }
            }
            // The fallback normalizes to affine coordinates and compares x mod n with r.
            ECPoint normalized = ecPoint.normalize();
            return normalized.getAffineXCoord().toBigInteger().mod(order).equals(r);
        }
        return false;
    }

    /**
     * This works only on an instance built with a Context; the other constructors leave fields
     * that fail the casts below.
     */
    public StorageProvider resolveProvider(Uri uri) {
        StorageCache.getInstance((Context)this.signer);
        String scheme = uri.getScheme();
        if (scheme != null) {
            // content URIs go to the document provider, and other URIs go to the file provider
            // only when DeviceUtils.isFileUri accepts them.
            if (scheme.equals("content")) {
                return (DocumentStorageProvider)this.keyParameters;
            }
            if (DeviceUtils.isFileUri(uri)) {
                return (FileStorageProvider)this.secureRandom;
            }
            throw new IllegalArgumentException("Cannot resolve file system for the given uri: " + uri);
        }
        // A URI with no scheme, such as a bare path, is rejected.
        throw new IllegalArgumentException("Scheme of " + uri + " is null");
    }

    @Override
    public BigInteger getOrder() {
        // This is valid only after init has set the key parameters.
        return ((ECKeyParameters)this.keyParameters).getParameters().getN();
    }

    @Override
    public void init(boolean forSigning, CipherParameters cipherParameters) {
        SecureRandom secureRandom = null;
        if (forSigning) {
            // A ParametersWithRandom wrapper is unwrapped so that its random source can be used. A
            // key of the wrong type for the mode throws ClassCastException.
            if (cipherParameters instanceof ParametersWithRandom) {
                ParametersWithRandom parametersWithRandom = (ParametersWithRandom)cipherParameters;
                this.keyParameters = (ECPrivateKeyParameters)parametersWithRandom.getParameters();
                secureRandom = parametersWithRandom.getRandom();
            } else {
                this.keyParameters = (ECPrivateKeyParameters)cipherParameters;
            }
        } else {
            this.keyParameters = (ECPublicKeyParameters)cipherParameters;
        }
        SecureRandom random = null;
        if (forSigning) {
            // A random source is kept only for signing with a non-deterministic calculator; in
            // every other case secureRandom ends up null.
            if (!((DSAKCalculator)this.signer).isDeterministic()) {
                random = CryptoServicesRegistrar.getSecureRandom(secureRandom);
            }
        }
        this.secureRandom = random;
    }
}
