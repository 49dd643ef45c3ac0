// Stand-in for a PayPal auth SDK internal (the SDK is not served): hands out the key store wrapper
// that signs a nonce.
package com.paypal.android.platform.authsdk.authcommon.partnerauth.security;

public final class SecureKeyFactory {
    public static final SecureKeyFactory INSTANCE = new SecureKeyFactory();

    private SecureKeyFactory() {
    }

    public SecureKeyWrapper createSecureKeyWrapper() {
        return new SecureKeyWrapper();
    }
}
