// Stand-in for the Appnext SDK's full-screen ad base: no network, nothing drawn. A load succeeds at
// once; a show reports opened, then video ended (rewarded video), then closed, posted on the main
// looper to the callbacks set at that time. Appnext.noFill turns loads and shows into errors.
package com.appnext.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.base.Appnext;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public abstract class Ad {

    private final String placementId;
    private boolean loaded;
    private OnAdLoaded onAdLoaded;
    private OnAdOpened onAdOpened;
    /**
     * Kept but never called here, since nothing is shown to tap, whereas Appnext calls it when the
     * user taps the ad.
     */
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;

    protected Ad(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        post(() -> {
            if (Appnext.noFill) {
                if (onAdError != null) onAdError.adError("No Ads");
                return;
            }
            loaded = true;
            if (onAdLoaded != null) onAdLoaded.adLoaded(placementId, creativeType());
        });
    }

    public void showAd() {
        post(() -> {
            if (Appnext.noFill) {
                if (onAdError != null) onAdError.adError("No Ads");
                return;
            }
            if (onAdOpened != null) onAdOpened.adOpened();
            onShown();
            // Closed follows opened in the same posted task, whereas Appnext reports closed only
            // when the user dismisses the ad.
            if (onAdClosed != null) onAdClosed.onAdClosed();
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        onAdOpened = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    protected AppnextAdCreativeType creativeType() {
        return AppnextAdCreativeType.STATIC;
    }

    /** Between opened and closed: the rewarded video reports its end here. */
    protected void onShown() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
