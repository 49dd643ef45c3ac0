// Stand-in for the PayPal auth SDK's SecurityUtil (PayPal's SDK is not served): generateNonce()
// makes a random nonce, Base64 (URL-safe, no padding) of 32 random bytes. No network.
package com.paypal.android.platform.authsdk.authcommon.partnerauth.security;

import android.util.Base64;

import java.security.SecureRandom;

public final class SecurityUtil {
    public static final SecurityUtil INSTANCE = new SecurityUtil();

    private SecurityUtil() {
    }

    public String generateNonce() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
