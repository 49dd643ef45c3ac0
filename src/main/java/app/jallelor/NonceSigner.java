/*
 * Produces a SignatureHolder that pairs a freshly generated nonce with its signature, made through
 * a SecureKeyWrapper using the key alias "asymmetricKeyAlias". A path that cannot finish (API
 * level below 23, a null Signature, a null signed string, or an exception) returns a holder built
 * from nulls instead of throwing. Callers must therefore inspect the holder rather than catch
 * errors.
 */
package app.jallelor;

import android.os.Build;
import android.util.Log;

import com.paypal.android.platform.authsdk.authcommon.partnerauth.security.SecureKeyFactory;
import com.paypal.android.platform.authsdk.authcommon.partnerauth.security.SecureKeyWrapper;
import com.paypal.android.platform.authsdk.authcommon.partnerauth.security.SecurityUtil;
import com.paypal.platform.authsdk.partnerauth.lls.domain.SignatureHolder;

import java.security.Signature;


import org.jetbrains.annotations.NotNull;

public final class NonceSigner
{
    @NotNull
    public static final SignatureHolder createSignatureHolder()
    {
        try
        {
            // Line breaks are stripped first, so the string that gets signed is exactly the one
            // stored in the holder next to the signature.
            String replace = SecurityUtil.INSTANCE.generateNonce().replace("\n", "");
            SecureKeyWrapper secureKeyWrapper = SecureKeyFactory.INSTANCE.createSecureKeyWrapper();
            // Signing is attempted only on API 23 (M) and later; older devices log a message and
            // get the null-filled holder.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                Signature signature = secureKeyWrapper.generateSignature("asymmetricKeyAlias");
                if(signature != null)
                {
                    String sign = secureKeyWrapper.signDataUsingSignatureObjectAndBase64Encode(signature, replace);
                    if(sign != null)
                        return new SignatureHolder(replace, sign);
                    return new SignatureHolder(null, null, 3, null);
                }
                return new SignatureHolder(null, null, 3, null);
            }
            Log.d("JalleLorLLS", "generateSignature api support required min api level 23");
            return new SignatureHolder(null, null, 3, null);
        }
        catch(Exception e)
        {
            // Signing failed: hand back an empty holder
            return new SignatureHolder(null, null, 3, null);
        }
    }

}
