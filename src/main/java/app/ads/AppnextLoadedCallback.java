/*
 * Answers the Appnext loaded event with nothing, so the ad's loading never moves the screen; the
 * only state is kind, fixed at construction.
 */
package app.ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Appnext loaded event of a rewarded video or interstitial; the screen waits for the close
 * event, so this one changes nothing. kind tells which screen showed the ad.
 */
public final class AppnextLoadedCallback implements OnAdLoaded {
    public final int kind;

    public AppnextLoadedCallback() {
        // The no-argument form stores kind 0.
        this(0);
    }

    public AppnextLoadedCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Left empty: the banner id and creative type the event carries are ignored.
     */
    @Override
    public void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
    }
}
