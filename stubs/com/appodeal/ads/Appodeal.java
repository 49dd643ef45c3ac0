// Stand-in for the Appodeal SDK's public API (com.appodeal.ads.Appodeal): no network, nothing drawn.
// Setting callbacks reports a load at once; a show reports shown, then reward (rewarded video),
// then closed, posted on the main looper. A test may set noFill to make loads fail instead.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.Collections;

public final class Appodeal {

    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int REWARDED_VIDEO = 128;

    /** Set by a test: every load reports "failed to load" and shows report "show failed". */
    public static boolean noFill;

    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    private Appodeal() {
    }

    public static void initialize(Context context, String appKey, int adTypes) {
        initialize(context, appKey, adTypes, null);
    }

    public static void initialize(Context context, String appKey, int adTypes, final ApdInitializationCallback callback) {
        if (callback != null) {
            post(() -> callback.onInitializationFinished(Collections.emptyList()));
        }
    }

    public static void setInterstitialCallbacks(final InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
        // Setting the callbacks reports a load on the next main-looper turn, whereas Appodeal
        // reports one only after its SDK has fetched an ad.
        post(() -> {
            if (callbacks == null) {
                return;
            }
            if (noFill) {
                callbacks.onInterstitialFailedToLoad();
            } else {
                callbacks.onInterstitialLoaded(false);
            }
        });
    }

    public static void setRewardedVideoCallbacks(final RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
        post(() -> {
            if (callbacks == null) {
                return;
            }
            if (noFill) {
                callbacks.onRewardedVideoFailedToLoad();
            } else {
                callbacks.onRewardedVideoLoaded(false);
            }
        });
    }

    public static boolean show(Activity activity, final int adTypes) {
        post(() -> {
            if ((adTypes & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
                RewardedVideoCallbacks callbacks = rewardedVideoCallbacks;
                if (noFill) {
                    callbacks.onRewardedVideoShowFailed();
                    return;
                }
                callbacks.onRewardedVideoShown();
                callbacks.onRewardedVideoFinished(1, "reward");
                // Closed follows shown and finished in the same posted task, whereas Appodeal
                // reports closed only when the user leaves the ad.
                callbacks.onRewardedVideoClosed(true);
            } else if (adTypes == INTERSTITIAL && interstitialCallbacks != null) {
                InterstitialCallbacks callbacks = interstitialCallbacks;
                if (noFill) {
                    callbacks.onInterstitialShowFailed();
                    return;
                }
                callbacks.onInterstitialShown();
                callbacks.onInterstitialClosed();
            }
        });
        return !noFill;
    }

    public static void destroy(int adTypes) {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
