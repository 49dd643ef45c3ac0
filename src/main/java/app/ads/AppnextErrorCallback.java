/*
 * Receives the Appnext error event and writes its message to the app log; nothing else happens.
 * The three constructors only set target, which is kept but not read here.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdError;

import logging.AppLogger;

/**
 * Error event of an Appnext ad: the error is logged and nothing is played, so the screen stays
 * where it was. The target (when given) is the screen that showed the ad.
 */
public final class AppnextErrorCallback implements OnAdError {
    public final Object target;

    public AppnextErrorCallback() {
        this.target = null;
    }

    public AppnextErrorCallback(int kind) {
        // The int is boxed to an Integer, so target then holds a number rather than a screen
        // object.
        this.target = kind;
    }

    public AppnextErrorCallback(Object target) {
        this.target = target;
    }

    @Override
    public void adError(String error) {
        AppLogger.instance.error("Appnext ad error: %s", new Object[]{error});
    }
}
