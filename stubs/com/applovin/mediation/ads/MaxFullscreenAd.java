// Part of the stand-in for AppLovin MAX: the load/show flow MaxInterstitialAd and MaxRewardedAd share.
// No network, nothing drawn. A load succeeds at once; a show reports displayed, then the reward
// (rewarded ads), then hidden, posted on the main looper to the listener set at that time.
// MaxInterstitialAd.noFill turns loads and shows into errors.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

abstract class MaxFullscreenAd {

    private final String adUnitId;
    private final MaxAd ad;
    private boolean ready;
    MaxAdListener listener;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        // The ad here reports only its unit id, whereas a MAX ad also carries its network, format
        // and revenue.
        this.ad = () -> adUnitId;
    }

    public void loadAd() {
        post(() -> {
            if (MaxInterstitialAd.noFill) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, error(204, "No Fill"));
                return;
            }
            ready = true;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready && !MaxInterstitialAd.noFill;
    }

    public void showAd() {
        post(() -> {
            MaxAdListener l = listener;
            if (l == null) {
                return;
            }
            if (MaxInterstitialAd.noFill) {
                l.onAdDisplayFailed(ad, error(-23, "No ad ready"));
                return;
            }
            ready = false;
            l.onAdDisplayed(ad);
            if (l instanceof MaxRewardedAdListener) {
                MaxRewardedAdListener r = (MaxRewardedAdListener) l;
                r.onRewardedVideoStarted(ad);
                r.onRewardedVideoCompleted(ad);
                r.onUserRewarded(ad, new MaxReward() {
                    @Override
                    public int getAmount() {
                        return 1;
                    }

                    @Override
                    public String getLabel() {
                        return "reward";
                    }
                });
            }
            // Hidden follows displayed in the same posted task, whereas MAX reports hidden only
            // once the user closes the full-screen ad.
            l.onAdHidden(ad);
        });
    }

    public void destroy() {
        listener = null;
    }

    private static MaxError error(final int code, final String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getMessage() {
                return message;
            }
        };
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
