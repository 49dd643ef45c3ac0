package app.storage;

import android.content.Context;
import android.net.Uri;

import java.math.BigInteger;
import java.security.SecureRandom;

import app.device.DeviceUtils;
import ec.DsaSigner;
import ec.EcAlgorithms;
import ec.EcCurve;
import ec.EcFieldElement;
import ec.EcPoint;
import ec.EcPointMultiplier;
import helpers.DialogAnimator;
import numbers.ModMath;
import params.DsaDomainParameters;
import params.DsaKeyParameters;
import params.DsaPrivateKeyParameters;
import params.DsaPublicKeyParameters;
import params.ParametersWithRandom;
import signers.DeterministicKCalculator;
import signers.KCalculator;
import signers.RandomKCalculator;

/**
 * The constructor decides what the three fields hold. The signing constructors make them a k
 * calculator, key parameters and a SecureRandom. The Context constructor makes them a Context and
 * two storage providers. Each instance supports only the methods matching its own constructor,
 * because the other methods' casts fail.
 */
public final class EcdsaSigner implements DsaSigner, org.bouncycastle.crypto.k_2 {

    public final Object signer;
    public Object keyParameters;
    public Object secureRandom;

    /**
     * k comes from the given deterministic calculator, so init stores no SecureRandom for signing.
     */
    public EcdsaSigner(DeterministicKCalculator kCalculator) {
        this.signer = kCalculator;
    }

    /**
     * A random k calculator is used, so signing depends on the SecureRandom that init stores.
     */
    public EcdsaSigner() {
        this.signer = new RandomKCalculator();
    }

    // Storage use: the fields hold the context and the two file system providers.
    public EcdsaSigner(Context context) {
        this.signer = context;
        this.keyParameters = new DocumentStorageProvider(context);
        this.secureRandom = new FileStorageProvider(context);
    }

    /**
     * Signs a digest after init(true, ...) and returns {r, s}, both nonzero and reduced mod order.
     */
    @Override
    public BigInteger[] a(byte[] message) {
        DsaDomainParameters dsaDomainParameters = ((DsaKeyParameters)this.keyParameters).parameters;
        BigInteger order = dsaDomainParameters.order;
        int orderBits = order.bitLength();
        int messageBits = message.length * 8;
        BigInteger hash = new BigInteger(1, message);
        // Keeps only the leftmost orderBits bits of the digest. For example, a 512-bit digest with
        // a 256-bit order is shifted right by 256. Shorter digests are used whole.
        if (orderBits < messageBits) {
            hash = hash.shiftRight(messageBits - orderBits);
        }
        BigInteger privateValue = ((DsaPrivateKeyParameters)this.keyParameters).privateValue;
        KCalculator kCalculator = (KCalculator)this.signer;
        // A deterministic calculator derives k from the order, private value and message.
        // Otherwise k is drawn from the random stored by init.
        if (kCalculator.isDeterministic()) {
            kCalculator.initDeterministic(order, privateValue, message);
        } else {
            kCalculator.initRandom(order, (SecureRandom)this.secureRandom);
        }
        android.support.v4.media.b_2 ecMultiplier = new EcPointMultiplier();
        // Retries with a fresh k whenever r or s comes out zero, so the loop exits only with both
        // nonzero.
        do {
            BigInteger k = kCalculator.nextK();
            // The point must be normalized before its affine x is read.
            EcPoint point = ecMultiplier.B0(dsaDomainParameters.generator, k).normalize();
            point.checkNormalized();
            BigInteger r = point.x.toBigInteger().mod(order);
            BigInteger zero = DsaSigner.ZERO;
            if (!r.equals(zero)) {
                // s = k^-1 * (hash + privateValue * r) mod order.
                BigInteger s = ModMath.modInverse(order, k).multiply(hash.add(privateValue.multiply(r))).mod(order);
                if (!s.equals(zero)) {
                    return new BigInteger[]{r, s};
                }
            }
        } while (true);
    }

    /**
     * Verifies (r, s) after init(false, public key). Values outside [1, order - 1] return false
     * before any point arithmetic.
     */
    @Override
    public boolean b(BigInteger r, BigInteger s, byte[] message) {
        DsaDomainParameters dsaDomainParameters = ((DsaKeyParameters)this.keyParameters).parameters;
        BigInteger order = dsaDomainParameters.order;
        int orderBits = order.bitLength();
        int messageBits = message.length * 8;
        BigInteger hash = new BigInteger(1, message);
        // The digest is truncated the same way as in signing, so both sides reduce it identically.
        if (orderBits < messageBits) {
            hash = hash.shiftRight(messageBits - orderBits);
        }
        if (r.compareTo(DsaSigner.ONE) >= 0 && r.compareTo(order) < 0 && s.compareTo(DsaSigner.ONE) >= 0 && s.compareTo(order) < 0) {
            BigInteger inverse = ModMath.modInverseVar(order, s);
            BigInteger u1 = hash.multiply(inverse).mod(order);
            BigInteger u2 = r.multiply(inverse).mod(order);
            EcPoint publicPoint = ((DsaPublicKeyParameters)this.keyParameters).publicPoint;
            // Computes u1*G + u2*Q. A result at infinity never matches.
            EcPoint ecPoint = EcAlgorithms.sumOfTwoMultiplies(dsaDomainParameters.generator, u1, publicPoint, u2);
            if (ecPoint.isInfinity()) {
                return false;
            }
            EcCurve curve = ecPoint.curve;
            if (curve != null) {
                BigInteger cofactor = curve.cofactor;
                // For small cofactors, r is checked without normalizing: r times Z, or Z squared,
                // is compared with the projective x. This skips a field inversion.
                if (cofactor != null && cofactor.compareTo(DsaSigner.MAX_SMALL_COFACTOR) <= 0) {
                    // Compare r against x in projective form; Jacobian systems use Z squared.
                    int coordinateSystem = curve.coordinateSystem;
                    EcFieldElement denominator;
                    // Systems 2 to 4 use Z squared and 1, 6 and 7 use Z. Any other system gets no
                    // denominator and falls through to normalization.
                    if (coordinateSystem != 1) {
                        if (coordinateSystem == 2 || coordinateSystem == 3 || coordinateSystem == 4) {
                            denominator = ecPoint.zCoord().square();
                        } else if (coordinateSystem != 6 && coordinateSystem != 7) {
                            denominator = null;
                        } else {
                            denominator = ecPoint.zCoord();
                        }
                    } else {
                        denominator = ecPoint.zCoord();
                    }
                    if (denominator != null && !denominator.isZero()) {
                        // x mod order also equals r when x = r + k*order. So r, r + order, and so
                        // on are tried while they stay valid field elements.
                        while (curve.isValidFieldElement(r)) {
                            if (curve.fromBigInteger(r).multiply(denominator).equals(ecPoint.x)) {
                                return true;
                            }
                            r = r.add(order);
                        }
                        return false;
                    }
                }
            }
            // Fallback: normalize and compare affine x mod order with r.
            EcPoint normalized = ecPoint.normalize();
            normalized.checkNormalized();
            return normalized.x.toBigInteger().mod(order).equals(r);
        }
        return false;
    }

    /**
     * Content URIs go to the document provider and file URIs to the file provider. Any other
     * scheme, or a null one, throws IllegalArgumentException.
     */
    public StorageProvider resolveProvider(Uri uri) {
        // Called only so the shared cache is created with this context if it does not exist yet.
        StorageCache.getInstance((Context)this.signer);
        String scheme = uri.getScheme();
        if (scheme != null) {
            if (scheme.equals("content")) {
                return (DocumentStorageProvider)this.keyParameters;
            }
            if (DeviceUtils.isFileUri(uri)) {
                return (FileStorageProvider)this.secureRandom;
            }
            throw new IllegalArgumentException(DialogAnimator.concat("Cannot resolve file system for the given uri: ", uri));
        }
        throw new IllegalArgumentException("Scheme of " + uri + " is null");
    }

    @Override
    public BigInteger getOrder() {
        // Valid only after init has stored key parameters.
        return ((DsaKeyParameters)this.keyParameters).parameters.order;
    }

    /**
     * Signing takes a private key, optionally wrapped with a SecureRandom; verifying takes a
     * public key. Any other type fails the cast.
     */
    @Override
    public void init(boolean forSigning, org.bouncycastle.crypto.h_2 cipherParameters) {
        SecureRandom secureRandom = null;
        if (forSigning) {
            if (cipherParameters instanceof ParametersWithRandom) {
                ParametersWithRandom parametersWithRandom = (ParametersWithRandom)cipherParameters;
                this.keyParameters = (DsaPrivateKeyParameters)parametersWithRandom.parameters;
                secureRandom = parametersWithRandom.random;
            } else {
                this.keyParameters = (DsaPrivateKeyParameters)cipherParameters;
            }
        } else {
            this.keyParameters = (DsaPublicKeyParameters)cipherParameters;
        }
        // The stored random stays null when verifying or when k is deterministic.
        SecureRandom random = null;
        if (forSigning) {
            if (!((KCalculator)this.signer).isDeterministic()) {
                random = org.bouncycastle.crypto.j_2.b(secureRandom);
            }
        }
        this.secureRandom = random;
    }
}
