// Stand-in for an Appodeal SDK internal (its Adjust attribution service; the SDK is not served): an
// attribution change is taken in and nothing is sent.
package com.appodeal.ads.services.adjust;

import com.adjust.sdk.AdjustAttribution;

public class AdjustService {
    public static void a(AdjustService service, AdjustAttribution attribution) {
    }
}
