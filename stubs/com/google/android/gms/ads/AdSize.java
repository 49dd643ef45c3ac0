// Stand-in for Google Mobile Ads' AdSize: a banner's size; only the standard banner is asked for.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Carries no width or height, unlike the real 320 by 50 banner size.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
