// Stand-in for a PayPal auth SDK internal (the SDK is not served): a signed nonce, or an empty
// holder with its error code.
package com.paypal.platform.authsdk.partnerauth.lls.domain;

public class SignatureHolder {
    public final String nonce;
    public final String signature;
    public final int errorCode;

    public SignatureHolder(String nonce, String signature) {
        this(nonce, signature, 0, null);
    }

    public SignatureHolder(String nonce, String signature, int errorCode, Object marker) {
        this.nonce = nonce;
        this.signature = signature;
        this.errorCode = errorCode;
    }
}
