// Stand-in for a PayPal checkout SDK internal (the SDK is not served): its debug-config intercept
// step adds nothing here and ends at once.
package com.paypal.pyplcheckout.model;

import com.paypal.pyplcheckout.interfaces.Progression;
import com.paypal.pyplcheckout.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.interfaces.Status;

public final class DebugConfigManager {
    private DebugConfigManager() {
    }

    public static void b(Progression progression, SDKInterceptFinishListener listener) {
        listener.onSDKInterceptComplete(new Status());
    }
}
