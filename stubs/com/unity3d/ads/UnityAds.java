// Stand-in for the Unity Ads SDK (com.unity3d.ads.UnityAds): no network, nothing drawn.
// A load succeeds at once; a show reports start, then complete, posted on the main looper.
// A test may set noFill to make loads and shows report an error instead.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {

    /** Set by a test: every load and show reports "no fill". */
    public static boolean noFill;

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private UnityAds() {
    }

    /**
     * Unity Ads fetches the ad over the network before answering; here the answer is posted at
     * once, and a null listener gets nothing.
     */
    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        post(() -> {
            if (listener == null) {
                return;
            }
            if (noFill) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "no fill");
            } else {
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    /**
     * The activity is ignored and nothing plays: start and COMPLETED come back to back, never
     * SKIPPED or a click, unlike Unity Ads, which reports completion after playback.
     */
    public static void show(Activity activity, final String placementId, final IUnityAdsShowListener listener) {
        post(() -> {
            if (listener == null) {
                return;
            }
            if (noFill) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "no fill");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
