/*
 * Computes and checks DSA signatures over caller-supplied bytes; built with a type other than 1,
 * it holds a map from Java types to handlers instead. To sign, the caller calls init with a
 * private key, optionally wrapped with a SecureRandom, then calls a to get r and s. To verify,
 * init takes a public key and b checks a pair. engine holds the k calculator, keyParams the key
 * set by init, and random the source used when k is not deterministic.
 */
package com.solretix.challenge;

import android.support.v4.media.c_2;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.AbstractMap;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import math.ModMath;
import org.bouncycastle.crypto.h_2;
import org.bouncycastle.crypto.k_2;
import params.DsaKeyParameters;
import params.DsaParameters;
import params.DsaPrivateKeyParameters;
import params.DsaPublicKeyParameters;
import params.ParametersWithRandom;
import signers.CustomKCalculator;
import signers.KCalculator;
import signers.RandomKCalculator;

public final class DsaSigner implements k_2 {

    /**
     * Holds a KCalculator when set up for signing, or the handler map in registry mode. a and init
     * cast it to KCalculator.
     */
    public final Object engine;
    public Object keyParams;
    public Object random;

    public DsaSigner(int type) {
        if (type != 1) {
            // Any type other than 1 sets up a registry of type handlers instead of a signer.
            AbstractMap handlers = new ConcurrentHashMap<>(100);
            this.engine = handlers;
            handlers.put(Date.class, DateHandler.INSTANCE);

            // short and Short arrays reuse the int and Integer array handlers.
            handlers.put(int[].class, ArrayHandler.PRIMITIVE_INT_ARRAY);
            handlers.put(Integer[].class, ArrayHandler.INTEGER_ARRAY);
            handlers.put(short[].class, ArrayHandler.PRIMITIVE_INT_ARRAY);
            handlers.put(Short[].class, ArrayHandler.INTEGER_ARRAY);

            handlers.put(long[].class, ArrayHandler.PRIMITIVE_LONG_ARRAY);
            handlers.put(Long[].class, ArrayHandler.LONG_ARRAY);

            handlers.put(byte[].class, ArrayHandler.PRIMITIVE_BYTE_ARRAY);
            handlers.put(Byte[].class, ArrayHandler.BYTE_ARRAY);
            handlers.put(char[].class, ArrayHandler.PRIMITIVE_CHAR_ARRAY);
            handlers.put(Character[].class, ArrayHandler.CHARACTER_ARRAY);

            handlers.put(float[].class, ArrayHandler.PRIMITIVE_FLOAT_ARRAY);
            handlers.put(Float[].class, ArrayHandler.FLOAT_ARRAY);

            handlers.put(double[].class, ArrayHandler.PRIMITIVE_DOUBLE_ARRAY);
            handlers.put(Double[].class, ArrayHandler.DOUBLE_ARRAY);

            handlers.put(boolean[].class, ArrayHandler.PRIMITIVE_BOOLEAN_ARRAY);
            handlers.put(Boolean[].class, ArrayHandler.BOOLEAN_ARRAY);

            // In registry mode, keyParams holds the adapter registered for the JSON types below,
            // and random holds an ObjectHandler wrapping this object.
            this.keyParams = new SignerTypeAdapter<Object>(this);
            this.random = new ObjectHandler(this);

            handlers.put(JsonArray.class, (SignerTypeAdapter) this.keyParams);

            handlers.put(JsonSerializable.class, (c_2) this.keyParams);
            handlers.put(JsonArrayList.class, (c_2) this.keyParams);
            handlers.put(MapHandler.class, (c_2) this.keyParams);
        } else {
            this.engine = new RandomKCalculator();
        }
    }

    /**
     * keyParams and random stay null until init is called.
     */
    public DsaSigner(CustomKCalculator signer) {
        this.engine = signer;
    }

    @Override
    public final BigInteger[] a(byte[] data) {
        DsaKeyParameters privateKey = (DsaKeyParameters) keyParams;
        DsaParameters params = privateKey.parameters;
        BigInteger order = params.q;
        BigInteger e = truncateToBitLength(order, data);
        BigInteger privateValue = ((DsaPrivateKeyParameters) privateKey).x;
        KCalculator calculator = (KCalculator) engine;
        // A deterministic calculator derives k from q, the private value x and the message bytes.
        // A random one draws k from the SecureRandom set in init.
        if (calculator.isDeterministic()) {
            calculator.initDeterministic(order, privateValue, data);
        } else {
            calculator.initRandom(order, (SecureRandom) random);
        }
        BigInteger k = calculator.nextK();
        // k is blinded with a random multiple of the group order
        BigInteger kBlinded = k.add(ModMath.createRandom(7, org.bouncycastle.crypto.j_2.b((SecureRandom) random)).add(BigInteger.valueOf(128)).multiply(order));
        // In DSA parameters g has order q, so adding a multiple of q to the exponent leaves g^k
        // mod p, and therefore r, unchanged. s follows s = k^-1 (e + x r) mod q using the
        // unblinded k.
        BigInteger r = params.g.modPow(kBlinded, params.p).mod(order);
        BigInteger s = ModMath.modInverse(order, k).multiply((e.add(privateValue.multiply(r)))).mod(order);
        return new BigInteger[]{r, s};
    }

    @Override
    public final boolean b(BigInteger r, BigInteger s, byte[] data) {
        DsaKeyParameters publicKey = (DsaKeyParameters) keyParams;
        DsaParameters params = publicKey.parameters;
        BigInteger order = params.q;
        BigInteger e = truncateToBitLength(order, data);
        BigInteger zero = BigInteger.valueOf(0);
        // r and s must each lie strictly between 0 and q. Zero, q or anything outside is rejected
        // before any inverse is taken.
        if (zero.compareTo(r) >= 0 || order.compareTo(r) <= 0 || zero.compareTo(s) >= 0 || order.compareTo(s) <= 0) {
            return false;
        }
        // With w = s^-1 mod q, the code checks (g^(e w) · y^(r w) mod p) mod q == r.
        BigInteger w = ModMath.modInverseVar(order, s);
        BigInteger u1 = e.multiply(w).mod(order);
        BigInteger u2 = r.multiply(w).mod(order);
        BigInteger p = params.g.modPow(u1, params.p);
        BigInteger y = ((DsaPublicKeyParameters) publicKey).y;
        BigInteger t = y.modPow(u2, params.p);
        BigInteger result = p.multiply(t).mod(params.p).mod(order);
        return result.equals(r);
    }

    @Override
    public final BigInteger getOrder() {
        return ((DsaKeyParameters) keyParams).parameters.q;
    }

    @Override
    public final void init(boolean forSigning, h_2 params) {
        ParametersWithRandom pwr = null;
        SecureRandom random = null;

        if (forSigning) {
            if (params instanceof ParametersWithRandom) {
                pwr = (ParametersWithRandom) params;
                this.keyParams = (DsaPrivateKeyParameters) pwr.parameters;
                random = pwr.random;
            } else {
                this.keyParams = (DsaPrivateKeyParameters) params;
            }
        } else {
            this.keyParams = (DsaPublicKeyParameters) params;
        }

        // Randomness is kept only for signing with a non-deterministic calculator; verification
        // and deterministic signing leave random null. The supplied SecureRandom, which is null
        // when params was not a ParametersWithRandom, is passed through j_2.b.
        boolean needsRandom = forSigning && !((KCalculator) engine).isDeterministic();
        this.random = needsRandom ? org.bouncycastle.crypto.j_2.b(random) : null;
    }

    public final BigInteger truncateToBitLength(BigInteger order, byte[] data) {
        // Data no longer than q in bits is used whole as a positive integer. Otherwise only the
        // leading bitLength/8 bytes are kept; for example, a 160-bit q with 32 bytes of data keeps
        // the first 20 bytes.
        if (order.bitLength() >= data.length * 8) {
            return new BigInteger(1, data);
        }
        int len = order.bitLength() / 8;
        byte[] truncated = new byte[len];
        System.arraycopy(data, 0, truncated, 0, len);
        return new BigInteger(1, truncated);
    }
}
