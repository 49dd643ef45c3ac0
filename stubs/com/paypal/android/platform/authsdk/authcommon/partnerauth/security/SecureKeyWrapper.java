// Stand-in for a PayPal auth SDK internal (the SDK is not served): the key store wrapper that signs
// a nonce; no key is held, so nothing is signed.
package com.paypal.android.platform.authsdk.authcommon.partnerauth.security;

public class SecureKeyWrapper {
    public java.security.Signature generateSignature(String alias) {
        return null;
    }

    public String signDataUsingSignatureObjectAndBase64Encode(java.security.Signature signature, String data) {
        return null;
    }
}
