// Stand-in for Google Mobile Ads' AdRequest (play-services-ads): no network, nothing drawn.
// A test may set noFill to make every Google ad load report "no fill".
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    /** Set by a test: every InterstitialAd / RewardedAd load reports "no fill". */
    public static boolean noFill;

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
