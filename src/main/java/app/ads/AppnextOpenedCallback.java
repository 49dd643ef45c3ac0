/*
 * Answers the Appnext opened event with nothing; the only state is kind, fixed at construction.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdOpened;

/**
 * Appnext opened event of a rewarded video or interstitial; the screen waits for the close
 * event, so this one changes nothing. kind tells which screen showed the ad.
 */
public final class AppnextOpenedCallback implements OnAdOpened {
    public final int kind;

    public AppnextOpenedCallback() {
        // The no-argument form stores kind 0.
        this(0);
    }

    public AppnextOpenedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void adOpened() {
    }
}
