/*
 * A click callback that does nothing and only records which screen's ad it belongs to.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * Appnext clicked event of a rewarded video or interstitial; the screen waits for the close
 * event, so this one changes nothing. kind tells which screen showed the ad.
 */
public final class AppnextClickedCallback implements OnAdClicked {
    public final int kind;

    /**
     * The no-argument form uses kind 0.
     */
    public AppnextClickedCallback() {
        this(0);
    }

    public AppnextClickedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void adClicked() {
    }
}
