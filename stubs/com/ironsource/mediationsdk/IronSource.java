// Stand-in for the ironSource / LevelPlay SDK (com.ironsource.mediationsdk.IronSource): no network,
// nothing drawn. A load succeeds at once; a show reports opened, then reward (rewarded video), then
// closed, posted on the main looper to the listeners set at that time. A test may set noFill to
// make loads and shows fail instead.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    /** Set by a test: every load and show reports "no fill". */
    public static boolean noFill;

    private static InterstitialListener interstitialListener;
    private static LevelPlayInterstitialListener levelPlayInterstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static LevelPlayRewardedVideoListener levelPlayRewardedVideoListener;

    private IronSource() {
    }

    /**
     * init ignores its activity, app key and ad units and does nothing here, whereas
     * IronSource.init starts the SDK for that app key and those ad units.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        levelPlayInterstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        levelPlayRewardedVideoListener = listener;
    }

    /**
     * Loads here work without any earlier init call, because init keeps no state, while the SDK
     * needs init first.
     */
    public static void loadInterstitial() {
        post(() -> {
            AdInfo info = new AdInfo();
            if (noFill) {
                IronSourceError error = noFillError();
                if (interstitialListener != null) interstitialListener.onInterstitialAdLoadFailed(error);
                if (levelPlayInterstitialListener != null) levelPlayInterstitialListener.onAdLoadFailed(error);
                return;
            }
            if (interstitialListener != null) interstitialListener.onInterstitialAdReady();
            if (levelPlayInterstitialListener != null) levelPlayInterstitialListener.onAdReady(info);
        });
    }

    /**
     * placementName is never read here; the SDK shows the ad for the named placement.
     */
    public static void showInterstitial(String placementName) {
        post(() -> {
            AdInfo info = new AdInfo();
            InterstitialListener legacy = interstitialListener;
            LevelPlayInterstitialListener levelPlay = levelPlayInterstitialListener;
            if (noFill) {
                IronSourceError error = noFillError();
                if (legacy != null) legacy.onInterstitialAdShowFailed(error);
                if (levelPlay != null) levelPlay.onAdShowFailed(error, info);
                return;
            }
            if (legacy != null) {
                legacy.onInterstitialAdOpened();
                legacy.onInterstitialAdShowSucceeded();
                legacy.onInterstitialAdClosed();
            }
            if (levelPlay != null) {
                levelPlay.onAdOpened(info);
                levelPlay.onAdShowSucceeded(info);
                levelPlay.onAdClosed(info);
            }
        });
    }

    public static void loadRewardedVideo() {
        post(() -> {
            if (rewardedVideoListener != null) rewardedVideoListener.onRewardedVideoAvailabilityChanged(!noFill);
            if (levelPlayRewardedVideoListener != null) {
                if (noFill) {
                    levelPlayRewardedVideoListener.onAdUnavailable();
                } else {
                    levelPlayRewardedVideoListener.onAdAvailable(new AdInfo());
                }
            }
        });
    }

    /**
     * placementName only names the Placement handed to the reward callbacks here.
     */
    public static void showRewardedVideo(final String placementName) {
        post(() -> {
            AdInfo info = new AdInfo();
            Placement placement = new Placement(placementName);
            RewardedVideoListener legacy = rewardedVideoListener;
            LevelPlayRewardedVideoListener levelPlay = levelPlayRewardedVideoListener;
            if (noFill) {
                IronSourceError error = noFillError();
                if (legacy != null) legacy.onRewardedVideoAdShowFailed(error);
                if (levelPlay != null) levelPlay.onAdShowFailed(error, info);
                return;
            }
            if (legacy != null) {
                legacy.onRewardedVideoAdOpened();
                legacy.onRewardedVideoAdStarted();
                legacy.onRewardedVideoAdEnded();
                legacy.onRewardedVideoAdRewarded(placement);
                legacy.onRewardedVideoAdClosed();
            }
            if (levelPlay != null) {
                levelPlay.onAdOpened(info);
                levelPlay.onAdRewarded(placement, info);
                levelPlay.onAdClosed(info);
            }
        });
    }

    private static IronSourceError noFillError() {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "no fill");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
